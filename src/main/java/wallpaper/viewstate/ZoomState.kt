package wallpaper.viewstate

import java.util.HashMap

/**
 * Holds two scale factors, both starting at 1, and extra values keyed by int.
 */
class ZoomState {
    @JvmField
    var scaleX = 1f
    @JvmField
    var scaleY = 1f
    @JvmField
    val extras = HashMap<Int, Any>()
}
