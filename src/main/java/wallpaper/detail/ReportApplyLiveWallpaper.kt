/*
 * Passes the live wallpaper's id to WallpaperRequest.reportWallpaperSet, suspending until it
 * returns.
 */
package wallpaper.detail

import f9.WallpaperRequest

internal suspend fun reportApplyLiveWallpaper(wallpaperId: String) {
    WallpaperRequest.reportWallpaperSet(wallpaperId)
}
