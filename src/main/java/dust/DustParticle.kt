/*
 * Sprite that carries a shared bitmap up the screen with a sideways drift and respawns once it
 * leaves the screen plus a margin. reset chooses position, scale, alpha and velocity, update moves
 * the particle by one step, and draw scales then translates the bitmap.
 */
package dust

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import app.wallpaper.support.ScreenUtils
import sprite.Sprite
import random.RandomSource

class DustParticle(private val bitmap: Bitmap, private val seed: Long) : Sprite() {

    private var x = 0f
    private var y = 0f
    private var dx = 0f
    private var dy: Float
    private var scale: Float = 1f
    var alpha = 255

    init {
        dy = 1f
        reset()
    }

    override fun draw(canvas: Canvas) {
        val m = Matrix()
        // Scale is applied before translation, so x and y stay in unscaled screen pixels.
        m.postScale(scale, scale)
        m.postTranslate(x, y)
        val paint = Paint()
        paint.alpha = alpha
        canvas.drawBitmap(bitmap, m, paint)
    }

    override fun update() {
        // The margins are 100 px above the top and 300 px beyond either side. There is no bottom
        // check because y only decreases.
        if (y < -100 || x < -300 || x > ScreenUtils.getScreenWidth()+300) {
            reset()
            return
        }
        x += dx
        y -= dy
    }

    private fun reset() {
        // Every field seeds from the current time times a multiple of seed. With seed 0 all of
        // them draw from RandomSource.of(0).
        x = RandomSource.of(System.currentTimeMillis() * (seed * 4)).nextFloat() * ScreenUtils.getScreenWidth()
        y = ScreenUtils.screenHeight.toFloat()
        // When this draw is below 0.02, the particle starts in the lower half of the screen with a
        // scale of the draw plus 3, instead of at the bottom edge with the draw plus 0.2.
        if (RandomSource.of(System.currentTimeMillis() * (seed * 6)).nextFloat() < 0.02f) {
            val offset = RandomSource.of(System.currentTimeMillis() * (seed * 4)).nextFloat() * ScreenUtils.screenHeight / 2
            y = offset + ScreenUtils.screenHeight / 2f
            scale = RandomSource.of(System.currentTimeMillis() * (seed * 5)).nextFloat() + 3
        } else {
            scale = RandomSource.of(System.currentTimeMillis() * (seed * 5)).nextFloat() + .2f
        }
        alpha = (RandomSource.of(System.currentTimeMillis() * seed).nextIntBounded(220)) + 35
        // Larger particles rise faster: scale 1 gives 0.8 × density pixels per update, and scale 3
        // gives 1.6 × density.
        dy = (.4f + scale * .4f) * ScreenUtils.density
        // The sideways drift is the draw times 0.5 minus 0.25. A draw of 0.5 gives no drift, and a
        // draw of 0 gives −0.25 × density.
        dx = (RandomSource.of(System.currentTimeMillis() * (seed * 3)).nextFloat() * .5f - .25f) * ScreenUtils.density
    }

}
