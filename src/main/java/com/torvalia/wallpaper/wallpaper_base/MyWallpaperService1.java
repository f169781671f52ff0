/*
 * Wallpaper service variant that reports index 1 to BaseWallpaperService.
 */
package com.torvalia.wallpaper.wallpaper_base;

import app.wallpaper.BaseWallpaperService;

public class MyWallpaperService1 extends BaseWallpaperService {

    @Override
    public final int getServiceIndex() {
        return 1;
    }
}
