/*
 * Builds 30 petal sprites, each drawn as an oval rotated about its centre. Petals fall slowly,
 * spin and sway sideways along a sine wave with a net drift to the right. A petal starts over
 * above the screen once it passes the bottom or right edge. Its new size, speed, spin, phase and
 * alpha come from a generator seeded by its own seed and a restart count.
 */
package effect.sakura

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import app.wallpaper.support.ScreenUtils
import random.RandomSource
import render.Renderable
import sprite.Sprite
import kotlin.math.sin

/**
 * Sakura: pink petals turning as they drift down and to the side.
 */
class SakuraEffect : Renderable(2) {

    init {
        for (i in 0 until 30) {
            sprites.add(Petal(System.currentTimeMillis() + i))
        }
    }

    class Petal(private val seed: Long) : Sprite() {
        private val density = ScreenUtils.density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 183, 197) }
        private val shape = RectF()
        var x = 0f
        var y = 0f
        var size = 0f
        var speed = 0f
        var rotation = 0f
        private var spin = 0f
        private var phase = 0f
        private var count = 0L

        init {
            reset()
            y = RandomSource.of(seed * 7).nextFloat() * ScreenUtils.screenHeight
        }

        private fun reset() {
            val random = RandomSource.of(seed * 31 + count++)
            // The start runs from 50 dp left of the screen to 50 dp short of its right edge, which
            // leaves room for the rightward drift.
            x = random.nextFloat() * ScreenUtils.getScreenWidth() - 50 * density
            size = (6 + random.nextFloat() * 6) * density
            y = -size
            speed = (1 + random.nextFloat() * 1.5f) * density
            rotation = random.nextFloat() * 360
            // The spin lies between -2 and 2 degrees per update, so petals turn either way.
            spin = random.nextFloat() * 4 - 2
            phase = random.nextFloat() * 6.28f
            // The alpha lies between 170 and 255.
            paint.alpha = 170 + random.nextIntBounded(86)
        }

        override fun update() {
            // The left edge is not checked, because the average drift is to the right.
            if (y > ScreenUtils.screenHeight + size || x > ScreenUtils.getScreenWidth() + size) {
                reset()
                return
            }
            phase += 0.02f
            // 0.6 + sin(phase) runs from -0.4 to 1.6, so the petal sways both ways but moves about
            // 0.3 dp right per update on average.
            x += (0.6f + sin(phase)) * density / 2
            y += speed
            rotation += spin
        }

        override fun draw(canvas: Canvas) {
            // save and restore keep this petal's rotation from carrying over into the next
            // sprite's drawing.
            canvas.save()
            canvas.rotate(rotation, x, y)
            // The oval is size wide and size/2 tall, centred on (x, y).
            shape.set(x - size / 2, y - size / 4, x + size / 2, y + size / 4)
            canvas.drawOval(shape, paint)
            canvas.restore()
        }
    }
}
