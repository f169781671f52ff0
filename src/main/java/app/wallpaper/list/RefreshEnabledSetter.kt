package app.wallpaper.list

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshEnabledSetter(val layout: SmartRefreshLayout) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        layout.finishRefresh(value)
    }
}
