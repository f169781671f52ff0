/*
 * Hosts a ParticleRenderer in a SurfaceView. setWallpaperId registers for surface callbacks,
 * surfaceCreated builds and starts a renderer, and surfaceDestroyed stops and discards it, so each
 * new surface reloads the images. effectType and effectArg are read only when the renderer is
 * created, so they must be set before the surface appears; the -1 defaults select no effect.
 */
package particle

import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.wallpaper.WallpaperController
import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity

class ParticleSurfaceView(context: LiveWallpaperDetailActivity):
    SurfaceView(context),
    WallpaperController, SurfaceHolder.Callback {
    private var renderer: ParticleRenderer? = null
    private var wallpaperId: String? = null

    var effectArg = -1
    var effectType = -1

    override fun setWallpaperId(id: String) {
        wallpaperId = id
        holder.addCallback(this)
    }

    /**
     * Returning true keeps the move and up events coming after a down.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        renderer?.onTouch(event)
        return true
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (renderer == null && wallpaperId != null) {
            renderer = ParticleRenderer(
            context,
            wallpaperId!!,
            holder).also {
                it.setEffect(effectType, effectArg)
            }
            renderer?.start()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        renderer?.stop()
        renderer = null
    }

    override fun start() {
        renderer?.start()
    }

    override fun pause() {
        renderer?.stop()
    }

}
