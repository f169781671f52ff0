package wallpaper

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NoMoreDataAction(private val refreshLayout: SmartRefreshLayout) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        // Load more stays enabled unless the value is exactly true
        val enabled = p1 != true
        // A null value also enables it.
        refreshLayout.setEnableLoadMore(enabled)
    }
}
