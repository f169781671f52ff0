/*
 * Preallocates a pool of 100 inactive touch circles, and holds the touch point and color used to
 * restart them.
 */
package particle2

import android.graphics.Color

import render.Renderable

import java.util.Timer

class TouchCircleSystem : Renderable(2) {

    var touchX = 0f
    var touchY = 0f
    var timer = Timer()
    var touchColor = Color.RED

    init {
        for (i in 0 until 100) {
            sprites.add(TouchCircle(touchX, touchY))
        }
    }
}
