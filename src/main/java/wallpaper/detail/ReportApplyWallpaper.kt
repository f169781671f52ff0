/*
 * Passes the wallpaper's id to WallpaperRequest.reportWallpaperSet, suspending until it returns.
 */
package wallpaper.detail

import f9.WallpaperRequest

internal suspend fun reportApplyWallpaper(wallpaperId: String) {
    WallpaperRequest.reportWallpaperSet(wallpaperId)
}
