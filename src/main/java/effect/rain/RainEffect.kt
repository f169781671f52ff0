/*
 * Builds 120 rain streaks, each a sprite with its own seed. Whenever a streak starts over, it
 * takes a new position, length, speed and alpha from a freshly seeded generator. It then steps
 * down and to the left on every update until it passes the bottom edge.
 */
package effect.rain

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.wallpaper.support.ScreenUtils
import random.RandomSource
import render.Renderable
import sprite.Sprite

/**
 * Rain: thin slanted streaks falling fast, each starting again above the screen once it has
 * left the bottom.
 */
class RainEffect : Renderable(2) {

    init {
        for (i in 0 until 120) {
            // Adding the index keeps the seeds apart even when the whole loop runs within one
            // millisecond.
            sprites.add(RainDrop(System.currentTimeMillis() + i))
        }
    }

    class RainDrop(private val seed: Long) : Sprite() {
        private val density = ScreenUtils.density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeWidth = density
        }
        var x = 0f
        var y = 0f
        var length = 0f
        var speed = 0f
        private var count = 0L

        init {
            reset()
            // This replaces the start above the screen that reset chose with a height somewhere on
            // screen, so the first frame is already full of rain.
            y = RandomSource.of(seed * 7).nextFloat() * ScreenUtils.screenHeight
        }

        private fun reset() {
            // count++ makes each restart use a new seed (seed*31, then seed*31+1, and so on), so a
            // streak takes a different path every time it falls.
            val random = RandomSource.of(seed * 31 + count++)
            // The extra 100 dp to the right covers the leftward drift.
            x = random.nextFloat() * (ScreenUtils.getScreenWidth() + 100 * density)
            length = (10 + random.nextFloat() * 20) * density
            y = -length
            speed = (12 + random.nextFloat() * 10) * density
            paint.alpha = 80 + random.nextIntBounded(120)
        }

        override fun update() {
            if (y > ScreenUtils.screenHeight) {
                reset()
                return
            }
            // A leftward step of one sixth of the speed matches the length/6 slant in draw, so
            // each streak points along its motion.
            x -= speed / 6
            y += speed
        }

        override fun draw(canvas: Canvas) {
            canvas.drawLine(x, y, x - length / 6, y + length, paint)
        }
    }
}
