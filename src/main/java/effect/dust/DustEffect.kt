package effect.dust

import android.graphics.Canvas
import dust.DustEmitter

/**
 * Dust motes rising through the picture, moved with the tilt like the picture under them.
 * The renderer only draws it, so drawing also advances the motes.
 */
class DustEffect {

    private val emitter = DustEmitter()
    private var offsetX = 0f
    private var offsetY = 0f

    fun setOffset(x: Float, y: Float) {
        offsetX = x
        offsetY = y
    }

    fun draw(canvas: Canvas) {
        emitter.update()
        canvas.save()
        canvas.translate(offsetX, offsetY)
        emitter.draw(canvas)
        canvas.restore()
    }
}
