/*
 * Each draw call both steps and paints the pieces. While a burst is running it adds three new
 * pieces; then it moves every piece by gravity and drag, drops those outside area and draws the
 * rest as rotated rectangles. The config fields are volatile, so writes made on another thread,
 * such as the timer's, are seen by draw.
 */
package effect.konfetti

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import app.wallpaper.support.ScreenUtils
import random.RandomSource
import shapes.Size
import shapes.Vector
import java.util.Timer

/**
 * Konfetti: a [KonfettiTask] starts a burst now and then; for [Config.duration] ms after it
 * pieces are thrown from the top edge, then they fall, turning, until they leave [area].
 * A duration of -1 throws no more.
 */
class KonfettiEffect {

    var area = Rect(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.screenHeight)
    var timer: Timer? = null
    val config = Config()
    val pieces = mutableListOf<Piece>()

    private val density = ScreenUtils.density
    private val random = RandomSource.of(System.currentTimeMillis())
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val sizes = listOf(Size.small, Size.medium, Size.large)
    private val colors = intArrayOf(0xFFFCE18A.toInt(), 0xFFFF726D.toInt(), 0xFFF4306D.toInt(), 0xFFB48DEF.toInt(), 0xFF4FC3F7.toInt())

    class Config {
        @Volatile
        var duration = -1L

        @Volatile
        var burstStart = 0L
    }

    class Piece(val location: Vector, val velocity: Vector, val size: Float, val mass: Float, val color: Int) {
        var rotation = 0f
    }

    fun draw(canvas: Canvas) {
        // A burst lasts duration ms from burstStart: with 2000, every frame adds pieces until 2 s
        // have passed; -1 or 0 adds none.
        if (config.duration > 0 && System.currentTimeMillis() - config.burstStart < config.duration) {
            repeat(3) { pieces.add(newPiece()) }
        }
        val iterator = pieces.iterator()
        while (iterator.hasNext()) {
            val piece = iterator.next()
            // Gravity grows with mass and density: mass 1 at density 2 adds 0.04 px per frame to
            // the fall speed.
            piece.velocity.y += 0.02f * piece.mass * density
            // Sideways speed loses 1% each frame, so the drift fades.
            piece.velocity.x *= 0.99f
            piece.location.x += piece.velocity.x
            piece.location.y += piece.velocity.y
            // Spin follows the sideways speed, plus a steady 2 degrees per frame.
            piece.rotation += piece.velocity.x * 3 + 2
            // The location is truncated to ints for this test; Rect.contains leaves out the right
            // and bottom edges.
            if (!area.contains(piece.location.x.toInt(), piece.location.y.toInt())) {
                iterator.remove()
                continue
            }
            paint.color = piece.color
            canvas.save()
            canvas.rotate(piece.rotation, piece.location.x, piece.location.y)
            // Each piece is twice as wide as it is tall, size by size/2, centred on its location.
            canvas.drawRect(
                piece.location.x - piece.size / 2, piece.location.y - piece.size / 4,
                piece.location.x + piece.size / 2, piece.location.y + piece.size / 4, paint
            )
            canvas.restore()
        }
    }

    private fun newPiece(): Piece {
        val size = sizes[random.nextIntBounded(sizes.size)]
        // Mass varies by up to massVariance either way: mass 5 with variance 0.2 gives 4 up to
        // just under 6.
        val mass = size.mass * (1 + (random.nextFloat() * 2 - 1) * size.massVariance)
        // A new piece starts at a random x on the top edge, moving sideways at up to 3 dp per
        // frame either way and downward at up to 2 dp per frame.
        return Piece(
            Vector(random.nextFloat() * ScreenUtils.getScreenWidth(), 0f),
            Vector((random.nextFloat() * 6 - 3) * density, (random.nextFloat() * 2) * density),
            size.sizeInDp * density, mass, colors[random.nextIntBounded(colors.size)]
        )
    }
}
