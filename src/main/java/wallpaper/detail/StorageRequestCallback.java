package wallpaper.detail;

import android.graphics.Bitmap;

import com.permissionx.guolindev.callback.RequestCallback;
import com.torvalia.wallpaper.ui.detail.WallpaperDetailActivity;

import java.util.List;

/** The result of the storage permission request: once granted, the wallpaper is set again in the same mode. */
public final class StorageRequestCallback implements RequestCallback {
    public final WallpaperDetailActivity activity;
    public final int mode;

    public StorageRequestCallback(WallpaperDetailActivity wallpaperDetailActivity, int i) {
        this.activity = wallpaperDetailActivity;
        this.mode = i;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        Bitmap bitmap = activity.wallpaperBitmap;
        if (allGranted && bitmap != null) {
            activity.applyWallpaper(bitmap, mode);
        }
    }
}
