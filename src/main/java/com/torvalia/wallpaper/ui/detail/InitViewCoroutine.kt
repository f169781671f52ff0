/*
 * Builds the wallpaper preview for the detail screen when invoked as a coroutine body. It first
 * runs MediaPreloadTask on the IO dispatcher, marks the activity as playing, and then picks a
 * preview view from the WallpaperItemData. The chosen view is stored in activity.wallpaperPlayer
 * and added to the frame, the loading flag is cleared, and wallpaperType records the kind (1, 2 or
 * 3). Every path ends by passing activity.wallpaperId to the player.
 */
package com.torvalia.wallpaper.ui.detail

import com.torvalia.wallpaper._4d.GLWallpaperPreview
import com.torvalia.wallpaper.model.WallpaperItemData
import particle.ParticleSurfaceView
import com.torvalia.wallpaper.video.MyVideoWallpaperPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.Serializable

class InitViewCoroutine(private val activity: LiveWallpaperDetailActivity, private val serializable: Serializable) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        // Prepare the wallpaper media on the IO dispatcher before building the preview
        withContext(Dispatchers.IO, MediaPreloadTask(activity, serializable))
        activity.isPlaying = true

        // The cast throws ClassCastException when serializable is not a WallpaperItemData. Once it
        // succeeds, the smart cast lets the inner branches read effect_config directly.
        when{
            (serializable as WallpaperItemData).video.isNullOrEmpty()->{
                when{
                    // Only a positive layer_effect_id selects the particle view; zero or negative
                    // ids fall through to the GL preview.
                    serializable.effect_config.layer_effect_id >0 ->{
                        activity.wallpaperPlayer = ParticleSurfaceView(activity).apply {
                            this.effectType = serializable.effect_config.layer_effect_id
                            this.effectArg = serializable.effect_config.layer_level
                        }
                        activity.binding.frame.addView(activity.wallpaperPlayer as ParticleSurfaceView)
                        activity.viewModel.loading.value = false
                        activity.wallpaperType=2
                    }
                    else ->{
                        activity.wallpaperPlayer = GLWallpaperPreview(activity)
                        activity.binding.frame.addView(activity.wallpaperPlayer as GLWallpaperPreview)
                        activity.viewModel.loading.value = false
                        activity.wallpaperType=1
                    }
                }

            }

            else -> {
                activity.wallpaperPlayer = MyVideoWallpaperPreview(activity)
                activity.binding.frame.addView(activity.wallpaperPlayer as MyVideoWallpaperPreview)
                activity.wallpaperPlayer?.setWallpaperId(activity.wallpaperId!!)
                delay(500)
                activity.viewModel.loading.value = false
                activity.wallpaperType=3
            }
        }

        // In the video branch this is a second call, after the one made before the delay;
        // wallpaperId!! throws if the id is null.
        activity.wallpaperPlayer?.setWallpaperId(activity.wallpaperId!!)
    }

}
