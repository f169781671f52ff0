/*
 * Creates a burst of 40 square particles at one point. Each particle gets a random direction and a
 * speed of 1 to 6 dp per step, split into x and y velocities. It also gets a side of 2 to 5 dp, an
 * opaque random colour and a lifetime of 60 to 119. Each particle carries its own paint and a
 * state and age that start at 0.
 */
package particle.emitter

import android.graphics.Color
import android.graphics.Paint
import app.wallpaper.support.ScreenUtils
import random.RandomSource
import kotlin.math.cos
import kotlin.math.sin

/**
 * The burst of small squares where a touch ends. The renderer moves, fades and retires them;
 * [state] is 0 while it runs and 1 once it is over.
 */
class Emitter(x: Int, y: Int) {

    var state = 0

    val particles: List<Particle>

    init {
        // Mixing nanoTime with the touch point gives each burst a different seed.
        val random = RandomSource.of(System.nanoTime() + x * 31L + y)
        val density = ScreenUtils.density
        particles = List(40) {
            val angle = random.nextDouble() * 2 * Math.PI
            val speed = (1 + random.nextFloat() * 5) * density
            // nextIntBounded(4) gives 0 to 3, so the side is 2 to 5 dp.
            val side = (2 + random.nextIntBounded(4)) * density
            Particle(
                x.toFloat(), y.toFloat(), side, side,
                (cos(angle) * speed).toFloat(), (sin(angle) * speed).toFloat(),
                Color.argb(255, random.nextIntBounded(256), random.nextIntBounded(256), random.nextIntBounded(256)),
                60 + random.nextIntBounded(60)
            )
        }
    }

    class Particle(
        var x: Float,
        var y: Float,
        val width: Float,
        val height: Float,
        val velocityX: Float,
        val velocityY: Float,
        var color: Int,
        val lifetime: Int
    ) {
        val paint = Paint()
        var state = 0
        var age = 0
    }
}
