package wallpaper

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Passes each Boolean unchanged to the layout's k method.
 */
class RefreshLayoutSetter1(private val refreshLayout: SmartRefreshLayout) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        refreshLayout.k(p1)
    }
}
