/*
 * Adapts finishRefresh to a Boolean function, passing each value on unchanged.
 */
package search

import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class FinishRefreshAction(private val refreshLayout: SmartRefreshLayout) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        refreshLayout.finishRefresh(enabled)
    }
}
