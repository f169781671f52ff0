/*
 * Builds 80 snowflake sprites drawn as circles. A flake falls a third of its radius per update, so
 * bigger flakes fall faster, and it sways sideways with a sine of a phase that advances on each
 * update. Once a flake is a full radius below the bottom, it starts over above the top with new
 * values from its own seeded generator.
 */
package effect.snow

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.wallpaper.support.ScreenUtils
import random.RandomSource
import render.Renderable
import sprite.Sprite
import kotlin.math.sin

/**
 * Snow: white flakes of several sizes drifting down and swaying, the bigger ones faster.
 */
class SnowEffect : Renderable(2) {

    init {
        for (i in 0 until 80) {
            sprites.add(SnowFlake(System.currentTimeMillis() + i))
        }
    }

    class SnowFlake(private val seed: Long) : Sprite() {
        private val density = ScreenUtils.density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        var x = 0f
        var y = 0f
        var radius = 0f
        var speed = 0f
        private var phase = 0f
        private var count = 0L

        init {
            reset()
            y = RandomSource.of(seed * 7).nextFloat() * ScreenUtils.screenHeight
        }

        private fun reset() {
            val random = RandomSource.of(seed * 31 + count++)
            x = random.nextFloat() * ScreenUtils.getScreenWidth()
            radius = (1 + random.nextFloat() * 3) * density
            y = -radius
            // A radius of 1 to 4 dp gives a speed of about 0.33 to 1.33 dp per update.
            speed = radius / 3
            phase = random.nextFloat() * 6.28f
            // The alpha lies between 150 and 255.
            paint.alpha = 150 + random.nextIntBounded(106)
        }

        override fun update() {
            if (y > ScreenUtils.screenHeight + radius) {
                reset()
                return
            }
            phase += 0.03f
            // The sway moves at most density/2 per step and averages out, so there is no net
            // sideways drift.
            x += sin(phase) * density / 2
            y += speed
        }

        override fun draw(canvas: Canvas) {
            canvas.drawCircle(x, y, radius, paint)
        }
    }
}
