package androidx.appcompat.widget

import app.wallpaper.support.ScreenUtils
import effect.star.FallingStar
import effect.star.FallingStarLayer
import random.RandomSource

/**
 * Runnables posted with their target; kind 5 spawns a star of a [FallingStarLayer] and
 * schedules the next one.
 */
class SpawnFallingStarTask(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            5 -> {
                val layer = target as FallingStarLayer
                val star = layer.sprites.firstOrNull { !it.alive } as FallingStar?
                if (star != null) {
                    val random = RandomSource.of(System.currentTimeMillis() + star.index)
                    val width = ScreenUtils.getScreenWidth()
                    // from the top edge or the right one, towards the lower left
                    if (random.nextBoolean()) {
                        star.x = width / 3 + random.nextFloat() * width
                        star.y = -star.bitmap.height.toFloat()
                    } else {
                        star.x = width.toFloat()
                        star.y = random.nextFloat() * ScreenUtils.screenHeight / 2
                    }
                    star.speed = star.minSpeed + random.nextFloat() * (star.maxSpeed - star.minSpeed)
                    star.scale = star.baseScale * (0.5f + random.nextFloat())
                    star.alive = true
                }
                layer.scheduleNext()
            }
        }
    }
}
