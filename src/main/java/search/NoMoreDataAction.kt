/*
 * Enables load-more unless told there is no more data; both null and false leave it enabled.
 */
package search

import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class NoMoreDataAction(private val refreshLayout: SmartRefreshLayout) : (Boolean?) -> Unit {
    override fun invoke(noMoreData: Boolean?) {
        refreshLayout.setEnableLoadMore(noMoreData != true)
    }
}
