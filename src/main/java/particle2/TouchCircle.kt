/*
 * Sprite for one expanding, fading circle, starting inactive. Each update lowers alpha by
 * alphaStep and grows radius by growthRate. Draw paints it at its center only while active.
 */
package particle2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import sprite.Sprite

import app.wallpaper.support.ScreenUtils

class TouchCircle(centerX: Float, centerY: Float) : Sprite() {

    var color = Color.RED
    var initialRadius = ScreenUtils.density * 2
    var radius = initialRadius
    var centerX = centerX
    var centerY = centerY
    var growthRate = 0.7F
    var alphaStep = 5
    var alpha = 255

    init {
        active = false
    }

    override fun update() {
        // Checked before the decrement: with the defaults, alpha hits 0 after 51 updates, so the
        // 52nd update deactivates the circle.
        if (alpha < 1) {
            active = false
        }
        alpha -= alphaStep
        radius += growthRate
    }

    override fun draw(canvas: Canvas) {
        if (active) {
            val paint = Paint()
            paint.color = color
            paint.alpha = alpha
            canvas.drawCircle(centerX, centerY, radius, paint)
        }
    }
}
