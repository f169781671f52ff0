/*
 * Defines a pause and start lifecycle for a wallpaper bound to an id.
 */
package app.wallpaper

interface WallpaperController {
    fun setWallpaperId(wallpaperId: String)

    fun pause()
    fun start()
}
