package wallpaper.detail

import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity

class LiveDialogResultLambda(private val activity: LiveWallpaperDetailActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            activity.loadingView?.cancelAnimation()
            activity.loadingView?.visibility = android.view.View.GONE
        }
    }
}
