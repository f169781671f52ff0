/*
 * Stops and hides the detail screen's loading animation when loading turns false; a true value
 * leaves it running.
 */
package wallpaper.detail

import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity

class HideLoadingViewAction(private val activity: LiveWallpaperDetailActivity) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (!loading) {
            activity.loadingView?.cancelAnimation()
            activity.loadingView?.visibility = android.view.View.GONE
        }
    }
}
