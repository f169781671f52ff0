/*
 * Draws one pulsing star: update moves scale and alpha together between their bounds, and draw
 * renders the bitmap at its fixed position, scaled about its own centre, with the current alpha.
 * Each star's starting point and speed come from generators seeded with the clock and its
 * position.
 */
package app.stars

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import app.wallpaper.support.ScreenUtils
import math.Interpolation
import sprite.Sprite
import java.util.Random

class StarParticle(
    private val bitmap: Bitmap,
    val x: Float,
    val y: Float
) : Sprite() {
    private var scale: Float
    private var alpha: Float
    /**
     * The scale bounds grow with density; at density 2, scale runs from 0.5 to 1.2.
     */
    private val minScale = ScreenUtils.density * 0.5f / 2
    private val maxScale = ScreenUtils.density * 1.2f / 2
    private val minAlpha = 0.4f
    private val maxAlpha = 1.0f
    private val phase = Random(System.currentTimeMillis()*x.toInt()).nextFloat()
    /**
     * Number of updates per half cycle, between 40 and 80.
     */
    private val duration = Random(System.currentTimeMillis()*y.toInt()).nextFloat() * 40f + 40f
    private var growing = true

    init {
        // One more draw from a y-seeded generator; the value is not used
        Random(System.currentTimeMillis()*y.toInt()).nextFloat()
        scale = Interpolation.lerp(maxScale, minScale, phase, minScale)
        alpha = Interpolation.lerp(maxAlpha, minAlpha, phase, minAlpha)
    }

    override fun draw(canvas: Canvas) {
        val paint = Paint().apply {
            color = Color.WHITE
            alpha = (255 * this@StarParticle.alpha).toInt()
        }

        val bitmapWidth = 1.0f * bitmap.width
        val bitmapHeight = 1.0f * bitmap.height
        val matrix = Matrix().apply {
            postTranslate(x, y)
            // Scaling after the translation, about the bitmap centre, keeps the star growing in
            // place rather than drifting away from its position.
            postScale(scale, scale, x + bitmapWidth / 2, y + bitmapHeight / 2)
        }

        canvas.drawBitmap(bitmap, matrix, paint)
    }

    override fun update() {
        // At density 2 and a duration of 70, scale moves 0.01 and alpha about 0.0086 per update,
        // so one swing takes about 70 updates.
        val scaleStep = (maxScale - minScale) / duration
        val alphaStep = (maxAlpha - minAlpha) / duration

        if (growing) {
            scale += scaleStep
            alpha += alphaStep

            if (scale > maxScale) {
                growing = false
            }
        } else {
            scale -= scaleStep
            alpha -= alphaStep

            if (scale < minScale) {
                growing = true
            }
        }
    }
}
