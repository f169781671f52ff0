/*
 * Click handler for a dialog that resets the device wallpaper. It unregisters the activity's
 * colors listener, dismisses the dialog and clears the wallpaper through WallpaperManager. It then
 * shows a success toast and records a "wp_reset" event.
 */
package wallpaper.detail

import android.app.Dialog
import android.app.WallpaperManager
import android.os.Build
import android.view.View

import app.wallpaper.support.EventTracker
import app.wallpaper.support.ToastUtils

import cn.phonor.ctsfjdtbzjx.R

import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity

class ResetWallpaperClickListener (
    private val dialog: Dialog, private val activity: LiveWallpaperDetailActivity
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The OnColorsChangedListener APIs exist only from API 27 (O_MR1).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WallpaperManager.getInstance(activity).removeOnColorsChangedListener(
                activity.colorsChangedListener as WallpaperManager.OnColorsChangedListener
            )
        }
        dialog.dismiss()
        val wpManager = WallpaperManager.getInstance(activity)
        wpManager.clear()
        ToastUtils.showToast(R.string.reset_wallpaper_success)
        EventTracker.trackEvent("wp_reset")
    }

}
