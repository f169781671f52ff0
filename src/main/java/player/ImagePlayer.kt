/*
 * Opens the wallpaper video with MediaMetadataRetriever and sets the frame interval from its
 * duration and frame count. drawTask runs on its own HandlerThread; while playing, each run draws
 * the frame at position to cover the surface, advances position and posts itself again. start and
 * pause switch playing and post or remove the task. stop posts the retriever's release and the
 * thread's quit to that same thread, so they never run in the middle of a frame.
 */
package player

import android.content.Context
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.HandlerThread
import android.view.SurfaceHolder
import util.Logger2
import java.io.File

/**
 * Plays `files/Mvs/<id>/video.mp4` frame by frame: each frame is decoded as a picture on a
 * worker thread and drawn on the holder's canvas, covering it, at the video's frame rate, in a
 * loop.
 */
class ImagePlayer(context: Context, wallpaperId: String, private val holder: SurfaceHolder) : WallpaperPlayer {

    private val retriever = MediaMetadataRetriever()
    private val thread = HandlerThread("ImagePlayer").apply { start() }
    private val handler = Handler(thread.looper)
    var duration = 0L
        private set
    /**
     * The 40 ms default is used when the metadata lacks a frame count or duration.
     */
    var frameInterval = 40L
        private set
    var position = 0L
        private set
    /**
     * playing is written on the caller's thread and read on the handler thread.
     */
    @Volatile
    private var playing = false

    private val drawTask = object : Runnable {
        override fun run() {
            // This check lets a run that is already under way stop after pause.
            if (!playing) return
            drawFrame()
            handler.postDelayed(this, frameInterval)
        }
    }

    init {
        try {
            retriever.setDataSource(File(context.filesDir, "Mvs/$wallpaperId/video.mp4").path)
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
            val frameCount = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)?.toLongOrNull() ?: 0
            // For example, 10000 ms over 250 frames gives 40 ms; the floor of 1 covers integer
            // division giving 0.
            if (frameCount > 0 && duration > 0) frameInterval = maxOf(duration / frameCount, 1L)
        } catch (e: Exception) {
            Logger2.e("-- image player: $e")
        }
    }

    private fun drawFrame() {
        // The duration is 0 when opening failed or no duration was found; this also guards the
        // modulo below.
        if (duration <= 0) return
        val frame = try {
            // getFrameAtTime takes microseconds, and OPTION_CLOSEST asks for the exact frame
            // rather than a nearby key frame.
            retriever.getFrameAtTime(position * 1000, MediaMetadataRetriever.OPTION_CLOSEST)
        } catch (e: Exception) {
            null
        }
        // The position advances even when decoding failed, so a bad frame is skipped. It wraps to
        // loop: with duration 1000 and interval 40, 960 becomes 0.
        position = (position + frameInterval) % duration
        if (frame == null) return
        // There is no canvas while the surface is unavailable, and the frame is not drawn.
        val canvas = holder.lockCanvas() ?: return
        try {
            canvas.drawBitmap(frame, null, cover(frame.width, frame.height, canvas.width, canvas.height), null)
        } finally {
            holder.unlockCanvasAndPost(canvas)
            frame.recycle()
        }
    }

    override fun start() {
        if (playing) return
        playing = true
        handler.post(drawTask)
    }

    override fun pause() {
        playing = false
        handler.removeCallbacks(drawTask)
    }

    override fun stop() {
        pause()
        handler.post {
            retriever.release()
            thread.quit()
        }
    }

    companion object {
        /**
         * A picture of [width] x [height] scaled to cover [viewW] x [viewH], centred.
         */
        fun cover(width: Int, height: Int, viewW: Int, viewH: Int): RectF {
            // The larger scale makes the picture cover both dimensions and crops the rest. For
            // example, 1920x1080 into 1080x1920 gives a scale of 1.778, a width of 3413 and a left
            // edge of -1166.
            val scale = maxOf(viewW.toFloat() / width, viewH.toFloat() / height)
            val w = width * scale
            val h = height * scale
            return RectF((viewW - w) / 2, (viewH - h) / 2, (viewW + w) / 2, (viewH + h) / 2)
        }
    }
}
