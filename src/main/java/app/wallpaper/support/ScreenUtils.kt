/*
 * Reads display metrics from the application context's resources.
 */
package app.wallpaper.support

import com.torvalia.wallpaper.MvsApp

object ScreenUtils {

    @JvmField
    var cachedScreenHeight = 0

    /**
     * Scale factor from dp to pixels; for example, a 480 dpi screen gives 3.0.
     */
    val density: Float
        get() {
            val context = MvsApp.AppAccessor.getInstance()
            return context.resources.displayMetrics.density
        }

    val screenHeight: Int
        get() {
            // A nonzero cachedScreenHeight, set outside this getter, takes priority. At 0,
            // heightPixels is read fresh each time.
            if (cachedScreenHeight != 0) {
                return cachedScreenHeight
            }

            val context = MvsApp.AppAccessor.getInstance()
            return context.resources.displayMetrics.heightPixels
        }

    @JvmStatic
    fun getScreenWidth(): Int {
        val context = MvsApp.AppAccessor.getInstance()
        return context.resources.displayMetrics.widthPixels
    }

}
