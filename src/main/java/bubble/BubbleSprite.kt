/*
 * A bubble that rises up the screen. update() moves it up at a speed tied to its random scale, and
 * once it is more than three bitmap heights above the top it is placed back at a random lower
 * height. draw() skips frames until a random coin flip sets started, then draws the bitmap at its
 * position, scaled about its centre.
 */
package bubble

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import random.RandomSource
import app.wallpaper.support.ScreenUtils
import sprite.Sprite

class BubbleSprite(
    private val bitmap: Bitmap,
    private var positionX: Float,
    private var positionY: Float
) : Sprite() {

    private var baseScale = 1F
    private var scale = RandomSource.of(System.currentTimeMillis() * positionY.toInt()).nextFloat() * baseScale
    /**
     * Speed follows scale: with baseScale 1 and scale 0.4, the bubble moves up 2 per update.
     */
    private var speed = 5 * scale / baseScale
    private var started = false

    override fun draw(canvas: Canvas) {
        // Each bubble starts drawing after a random number of frames
        if (!started) {
            started = RandomSource.of(System.currentTimeMillis()).nextBoolean()
            return
        }
        val matrix = Matrix()
        matrix.postTranslate(positionX, positionY)
        matrix.postScale(scale, scale, positionX + bitmap.width /2, positionY + bitmap.height / 2)
        canvas.drawBitmap(bitmap, matrix, null)
    }

    override fun update() {
        if (positionY < -bitmap.height * 3) {
            positionY = RandomSource.of(System.currentTimeMillis()).nextFloat() * ScreenUtils.screenHeight + ScreenUtils.screenHeight / 3
        }
        positionY -= speed
    }
}
