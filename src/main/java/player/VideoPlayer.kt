/*
 * Sets up a MediaPlayer on the holder's surface and prepares it asynchronously. prepared and
 * playWhenReady handle start and pause calls made before preparation ends: the prepared listener
 * starts playback only if start was the last of them. stop releases and clears the player, and
 * every call after that does nothing.
 */
package player

import android.content.Context
import android.media.MediaPlayer
import android.view.SurfaceHolder
import util.Logger2
import java.io.File

/**
 * Plays `files/Mvs/<id>/video.mp4` with the system media player into the holder's surface,
 * looping and muted.
 */
class VideoPlayer(context: Context, wallpaperId: String, holder: SurfaceHolder) : WallpaperPlayer {

    private var player: MediaPlayer? = MediaPlayer()
    private var prepared = false
    /**
     * playWhenReady records the last start or pause call for the prepared listener to act on.
     */
    private var playWhenReady = false

    init {
        try {
            player?.apply {
                setSurface(holder.surface)
                setDataSource(File(context.filesDir, "Mvs/$wallpaperId/video.mp4").path)
                isLooping = true
                setVolume(0f, 0f)
                setOnPreparedListener {
                    prepared = true
                    if (playWhenReady) it.start()
                }
                prepareAsync()
            }
        } catch (e: Exception) {
            Logger2.e("-- video player: $e")
            // On failure, stop releases the player and clears it.
            stop()
        }
    }

    override fun start() {
        playWhenReady = true
        if (prepared) player?.start()
    }

    override fun pause() {
        playWhenReady = false
        // Only a prepared player that is playing is paused.
        if (prepared && player?.isPlaying == true) player?.pause()
    }

    override fun stop() {
        // prepared is cleared so that start and pause no longer touch the player.
        prepared = false
        player?.release()
        player = null
    }
}
