package wallpaper.detail;

import com.torvalia.wallpaper.ui.detail.WallpaperDetailActivity;

public final class WallpaperDetailParams {
    public final WallpaperDetailActivity activity;
    public final int mode;

    public WallpaperDetailParams(WallpaperDetailActivity wallpaperDetailActivity, int i) {
        this.activity = wallpaperDetailActivity;
        this.mode = i;
    }
}
