/*
 * Ties a VideoPlayer's life to the surface: surfaceCreated builds one for the current wallpaper
 * id, and surfaceDestroyed stops it and drops it. setWallpaperId registers the surface callback
 * only while no id has been set yet, so the callback is added once. start and pause record the
 * wanted state in playing. A player created later therefore starts only if pause was not the last
 * call.
 */
package com.torvalia.wallpaper.video

import android.view.SurfaceHolder
import android.view.SurfaceView
import app.wallpaper.WallpaperController
import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity
import player.WallpaperPlayer
import player.VideoPlayer

/**
 * The video wallpaper's preview on the live detail screen: `files/Mvs/<id>/video.mp4` looping,
 * muted, while the screen is shown.
 */
class MyVideoWallpaperPreview(context: LiveWallpaperDetailActivity) :
    SurfaceView(context),
    WallpaperController, SurfaceHolder.Callback {
    private var player: WallpaperPlayer? = null
    private var wallpaperId: String? = null
    private var playing = true

    override fun setWallpaperId(wallpaperId: String) {
        if (this.wallpaperId == null) holder.addCallback(this)
        this.wallpaperId = wallpaperId
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val id = wallpaperId ?: return
        // Any earlier player is stopped before it is replaced.
        player?.stop()
        player = VideoPlayer(context, id, holder).also {
            if (playing) it.start()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        player?.stop()
        player = null
    }

    override fun start() {
        playing = true
        player?.start()
    }

    override fun pause() {
        playing = false
        player?.pause()
    }
}
