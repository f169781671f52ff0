/*
 * Timer task that restarts the first inactive circle in the system's pool at the current touch
 * point and color, at full alpha and initial radius.
 */
package particle2

import java.util.TimerTask

class TouchCircleTask(val system: TouchCircleSystem) : TimerTask() {

    override fun run() {
        run loop@{
            system.sprites.forEach {
                val circle = it as TouchCircle
                if (circle.active) {
                    return@forEach
                }
                circle.centerX = system.touchX
                circle.centerY = system.touchY
                circle.radius = circle.initialRadius
                circle.alpha = 255
                circle.color = system.touchColor
                circle.active = true
                // Leaves the loop after one circle, so each run restarts at most one. If all are
                // active, nothing changes.
                return@loop
            }
        }
    }
}
