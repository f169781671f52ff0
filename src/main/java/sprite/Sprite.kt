package sprite

import android.graphics.Canvas

/**
 * One moving picture of an effect, advanced by update() and painted by draw().
 */
abstract class Sprite {

    /**
     * Whether the sprite is in use; a pooled sprite clears it while it waits.
     */
    var active = true

    /**
     * Whether a spawned sprite is still on its way; it stays false until something spawns it.
     */
    var alive = false

    abstract fun draw(canvas: Canvas)

    abstract fun update()
}
