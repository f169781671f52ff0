package player

/**
 * Plays a video wallpaper into a surface.
 */
interface MediaPlayer2 {
    fun start()
    fun pause()
    fun stop()
}
