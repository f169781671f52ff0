package search

import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class EnableLoadMoreAction(private val refreshLayout: SmartRefreshLayout) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        refreshLayout.finishRefresh(enabled)
    }
}
