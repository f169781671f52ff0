/*
 * A sprite that draws a bitmap and moves it diagonally down-left by speed on each update, dying
 * once it passes off the left edge.
 */
package effect.star

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import sprite.Sprite

class FallingStar(val bitmap: Bitmap, var index : Int) : Sprite() {

    var scale = 1f
    var speed = 1f

    var x = 0F
    var y = 0F
    var rotation = 0F

    var baseScale = 1f
    var minSpeed = 3f
    var maxSpeed = 10f

    var fadeDistance = 30F

    override fun draw(canvas: Canvas) {
        if (!alive) {
            return
        }
        val paint = Paint()
        val w = bitmap.width * 1F
        val h = bitmap.height * 1F

        val matrix = Matrix()
        matrix.postTranslate(x, y)
        // The translation is applied first and the scale second, so the bitmap grows or shrinks
        // around its own center at the current position.
        matrix.postScale(scale, scale, w / 2 + x, h / 2 + y)
        canvas.drawBitmap(bitmap, matrix, paint)
    }

    override fun update() {
        if (!alive) {
            return
        }
        // For example, with x = -195 and speed 10, x becomes -205, and the next update marks the
        // star dead.
        if (x < -200) {
            alive = false
            return
        }
        x -= speed
        y += speed
    }
}
