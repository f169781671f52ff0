/*
 * Refresh callback that ends the layout's refresh with the given success flag.
 */
package app.wallpaper.list

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FinishRefreshAction(val layout: SmartRefreshLayout) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        layout.finishRefresh(value)
    }
}
