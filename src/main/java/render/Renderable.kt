package render

import android.graphics.Canvas
import sprite.Sprite

/**
 * A group of sprites updated and drawn together, once a frame.
 */
open class Renderable(capacity: Int) {

    val sprites: MutableList<Sprite> = ArrayList(capacity)

    /**
     * The same list as [sprites].
     */
    val particles: MutableList<Sprite>
        get() = sprites

    open fun update() {
        updateParticles()
    }

    open fun updateParticles() {
        for (sprite in sprites) {
            sprite.update()
        }
    }

    open fun draw(canvas: Canvas) {
        for (sprite in sprites) {
            sprite.draw(canvas)
        }
    }
}
