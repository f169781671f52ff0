/*
 * Loads a star bitmap from assets once, builds ten FallingStar sprites that share it, and
 * schedules spawn tasks on the main thread with a short first delay and randomized later ones.
 */
package effect.star

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.SpawnFallingStarTask
import com.torvalia.wallpaper.MvsApp
import random.RandomSource
import render.Renderable

class FallingStarLayer : Renderable(2) {
    val particleCount = 10

    val handler = Handler(Looper.getMainLooper())

    var bitmap: Bitmap? = null
    var firstSchedule: Boolean = false

    init {
        try {
            val stream =
                MvsApp.AppAccessor.getInstance().assets.open("ps/falling_star.png")
            bitmap = stream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If the asset fails to open or decode, the error is printed and the layer is left with no
        // sprites.
        bitmap?.let {
            for (i in 0 until particleCount) {
                sprites.add(FallingStar(it, i))
            }
        }
        firstSchedule = true
    }

    fun scheduleNext() {
        val delay: Long

        // Only the first call after construction uses the fixed 200 ms delay, because the flag is
        // cleared immediately.
        if (firstSchedule) {
            delay = 200
            firstSchedule = false
        } else {
            // A new random source is created on every call, seeded with the current time.
            delay = 500 + RandomSource.of(System.currentTimeMillis()).nextLongBounded()
        }

        // Each call posts exactly one task onto the main looper.
        handler.postDelayed(
            SpawnFallingStarTask(
            this, 5
        ), delay)
    }

}
