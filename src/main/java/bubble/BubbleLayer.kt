/*
 * Builds a render layer of 40 bubble sprites that share one bitmap decoded from the app's assets.
 * Each sprite starts at a random point on the screen. Any exception is printed, and the layer
 * keeps whatever sprites were already added.
 */
package bubble

import android.graphics.BitmapFactory
import random.RandomSource
import app.wallpaper.support.ScreenUtils
import com.torvalia.wallpaper.MvsApp
import render.Renderable

class BubbleLayer: Renderable(2) {
    init {
        try {
            val stream = MvsApp.mInstance.assets.open("ps/bubble.png")
            val bitmap = stream.use { BitmapFactory.decodeStream(it) }
            for (i in 0..39) {
                // Seeds are offset by i and 2i from the current time, so each sprite gets its own
                // x and y.
                val sprite = BubbleSprite(
                    bitmap = bitmap,
                    positionX = RandomSource.of(System.currentTimeMillis() + i).nextIntBounded(ScreenUtils.getScreenWidth()).toFloat(),
                    positionY = RandomSource.of(System.currentTimeMillis() + i * 2).nextIntBounded(ScreenUtils.screenHeight).toFloat()
                )
                sprites.add(sprite)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
