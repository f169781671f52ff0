package ads

import java.util.Timer

/**
 * Holds the delayed-cache retry timer.
 */
object AdTimers {
    @JvmField
    var timer: Timer? = null
}
