/*
 * Builds 60 star particles from one shared bitmap asset and scatters them over an area 1.2 times
 * the screen size, shifted up and left by a tenth of that area. Any failure while loading is only
 * printed, which leaves the particles added so far.
 */
package app.stars

import android.graphics.BitmapFactory
import app.wallpaper.support.ScreenUtils
import com.torvalia.wallpaper.MvsApp
import random.RandomSource
import render.Renderable

class StarEffect : Renderable(2) {

    init {
        try {
            val manager = MvsApp.AppAccessor.getInstance().assets
            val stream = manager.open("ps/star1.png")
            val bitmap = stream.use { BitmapFactory.decodeStream(it) }
            for (i in 0 until 60) {
                val x = ScreenUtils.getScreenWidth() * 1.2
                val y = ScreenUtils.screenHeight * 1.2
                // With a width of 1000, x is 1200, so a draw of 0.5 gives 600 minus 120 and places
                // the star at 480.
                particles.add(
                    StarParticle(
                        bitmap = bitmap,
                        x = (x * RandomSource.of(System.currentTimeMillis()+i).nextDouble() - (x * 0.1)).toFloat(),
                        y = (y * RandomSource.of(System.currentTimeMillis()+i*2).nextDouble() - (y * 0.1)).toFloat()
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
