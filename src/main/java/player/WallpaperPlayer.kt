package player

/**
 * Plays a video wallpaper into a surface.
 */
interface WallpaperPlayer {
    fun start()
    fun pause()
    fun stop()
}
