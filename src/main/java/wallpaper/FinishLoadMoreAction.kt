package wallpaper

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Passes each Boolean unchanged to the layout's finishLoadMore.
 */
class FinishLoadMoreAction(private val refreshLayout: SmartRefreshLayout) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        refreshLayout.finishLoadMore(p1)
    }
}
