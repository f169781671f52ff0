/*
 * Ad show callback that finishes the live wallpaper detail activity when the ad is shown or fails;
 * closing does nothing.
 */
package wallpaper.detail

import ads.ShowCallback

import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity

class CloseActivityListener(private val activity: LiveWallpaperDetailActivity): ShowCallback {
    override fun onShown() {
        activity.finish()
    }

    override fun onClosed() {
    }

    override fun onFailed() {
        activity.finish()
    }
}
