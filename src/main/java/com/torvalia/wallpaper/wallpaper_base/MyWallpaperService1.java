package com.torvalia.wallpaper.wallpaper_base;

import livewallpaper.BaseWallpaperService;

public class MyWallpaperService1 extends BaseWallpaperService {

    @Override
    public final int getWallpaperType() {
        return 1;
    }
}
