/*
 * Reacts to system wallpaper color changes for the live wallpaper activity. Each change is printed
 * to stdout, and a success toast is scheduled on the activity's main handler. The schedule
 * restarts on every event, so a burst of changes yields one toast.
 */
package wallpaper.detail;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

import app.wallpaper.support.ToastUtils;
import cn.phonor.ctsfjdtbzjx.R;
import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity;

public final class WallpaperColorsListener implements WallpaperManager.OnColorsChangedListener {

    public final LiveWallpaperDetailActivity activity;

    public WallpaperColorsListener(LiveWallpaperDetailActivity liveWallpaperDetailActivity) {
        this.activity = liveWallpaperDetailActivity;
    }

    @Override
    public final void onColorsChanged(WallpaperColors colors, int which) {
        String message = "  -- change colors: " + colors + ", which: " + which;
        System.out.println((Object) message);
        // Only the last change within 500 ms triggers the delayed task
        activity.mainHandler.removeCallbacksAndMessages(null);
        activity.mainHandler.postDelayed(() -> ToastUtils.showToast(R.string.set_wallpaper_success), 500L);
    }
}
