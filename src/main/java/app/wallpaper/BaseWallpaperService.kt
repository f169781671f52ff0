/*
 * Runs a live wallpaper whose subclass supplies a service index, and onCreateEngine uses that
 * index to read stored preferences. Those preferences set the shared wallpaperId and pick one of
 * three engines. GlEngine hands scroll offsets and visibility to an EffectRenderer attached to the
 * GL view. EffectEngine rebuilds a ParticleRenderer on each new surface and configures it from a
 * JSON EffectConfig. PlayerEngine builds a video or image player depending on a compat flag. Every
 * engine starts its renderer or player when shown and stops or pauses it when hidden.
 */
package app.wallpaper

import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import com.torvalia.wallpaper.MvsApp
import com.google.gson.Gson
import com.torvalia.wallpaper.model.EffectConfig
import render.EffectRenderer
import render.SensorController
import particle.ParticleRenderer
import player.ImagePlayer
import player.WallpaperPlayer
import player.VideoPlayer
import util.Logger2

abstract class BaseWallpaperService : GlWallpaperService() {

    /**
     * The engine kind comes from preferences for this service: 1 is GL, 2 is particle
     * effect and 3 is media player. Missing or unknown values fall back to GL.
     */
    final override fun onCreateEngine(): Engine {
        // Every preference key below ends with this index, so each subclass keeps its own
        // wallpaper id, engine type and effect config.
        val serviceIndex = getServiceIndex()

        // Set before any engine is built, because the engines read wallpaperId when they create
        // their renderer or player. A missing key leaves it as "".
        wallpaperId = getSharedPreferences("wallpaper_setting", MODE_PRIVATE)
            .getString("wid_for_wallpaper_type_$serviceIndex", "") ?: ""

        val useType: Int = getSharedPreferences("wallpaper_setting", MODE_PRIVATE)
            .getInt(
                "type_for_service_" + serviceIndex,
                1
            )

        // For example, type_for_service_2 = 3 yields a PlayerEngine for the subclass returning 2,
        // while 0 or 7 yields a GlEngine.
        return when (useType) {
            1 -> GlEngine()
            2 -> EffectEngine()
            3 -> PlayerEngine()
            else -> GlEngine()
        }
    }

    /**
     * Shared by every engine of this service instance, so a later onCreateEngine overwrites the id
     * that an older EffectEngine or PlayerEngine reads on its next surface creation.
     */
    var wallpaperId = ""

    abstract fun getServiceIndex(): Int

    inner class GlEngine : GlWallpaperService.GlEngine() {

        var renderer: EffectRenderer? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            // The context version and the preservation flag are both set before setRenderer
            // attaches the renderer.
            glView.setEGLContextClientVersion(2)
            glView.setPreserveEGLContextOnPause(true)
            renderer = EffectRenderer(applicationContext, wallpaperId)
            glView.setRenderer(renderer)
            active = true
        }

        // 屏幕滚动时更新偏移量
        override fun onOffsetsChanged(
            xOffset: Float,
            yOffset: Float,
            xOffsetStep: Float,
            yOffsetStep: Float,
            xPixelOffset: Int,
            yPixelOffset: Int
        ) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset)
            // Only the horizontal fraction is forwarded; the vertical and pixel offsets are
            // ignored. The !! relies on onCreate having assigned renderer before any offset
            // callback.
            renderer!!.offsetX = xOffset
        }

        // 桌面是否可见变化
        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            Logger2.log( " wallpaper visible change : $visible")
            // Showing delegates resuming to the renderer, while hiding only unregisters the sensor
            // listener, and only when the renderer reports it as enabled.
            if (visible) {
                renderer!!.onVisible()
            } else {
                val effectRenderer = renderer!!
                // Stop listening to the sensor while the wallpaper is hidden
                if (effectRenderer.sensorEnabled) {
                    val sensorController: SensorController = effectRenderer.sensorController
                    sensorController.sensorManager.unregisterListener(sensorController)
                    Log.d(sensorController.tag, "Sensor listener stopped!")
                }
            }
        }
    }

    inner class EffectEngine : WallpaperService.Engine () {

        var effectController: ParticleRenderer? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
        }

        override fun onDestroy() {
            super.onDestroy()
            // The safe call covers an engine destroyed before any surface was created.
            effectController?.stop()
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)

            // onSurfaceCreated can run again for a new surface, so the previous controller is
            // stopped before it is replaced.
            effectController?.stop()
            // This uses the engine's surfaceHolder property rather than the holder parameter.
            effectController =
                ParticleRenderer(
                    this@BaseWallpaperService,
                    wallpaperId,
                    surfaceHolder
                )

            var config: EffectConfig

            // The config is stored per service.
            val data =
                getSharedPreferences("wallpaper_setting", MODE_PRIVATE).getString(
                    "effect_config_for_service_" + getServiceIndex(),
                    null
                )

            config = if (data != null) {
                // If the stored string is not valid JSON for EffectConfig, fromJson throws, and
                // nothing here catches it.
                Gson().fromJson(data, EffectConfig::class.java)
            } else {
                // 默认特效
                EffectConfig()
            }
            // The effect is applied only after the controller exists, using the effect id and
            // level from the stored or default config.
            effectController?.setEffect(config.layer_effect_id, config.layer_level)
        }

        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            effectController?.onTouch(event)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                // Before the first surface the controller is null, so these calls do nothing.
                effectController?.start()
            } else {
                effectController?.stop()
            }
        }
    }

    inner class PlayerEngine : WallpaperService.Engine() {
        var player: WallpaperPlayer? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
        }

        override fun onDestroy() {
            super.onDestroy()
            player?.stop()
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            // The surface size follows the layout before the player is created on it.
            holder?.setSizeFromLayout()
            // Compat mode selects VideoPlayer, otherwise ImagePlayer, and both receive the shared
            // wallpaperId.
            if (MvsApp.AppAccessor.getInstance().needsCompatMode) {
                player = VideoPlayer(this@BaseWallpaperService, wallpaperId, surfaceHolder)
            } else {
                player = ImagePlayer(this@BaseWallpaperService, wallpaperId, surfaceHolder)
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // Hiding only pauses the player; stop is called only from onDestroy.
            if (visible) {
                player?.start()
            } else {
                player?.pause()
            }
        }
    }
}
