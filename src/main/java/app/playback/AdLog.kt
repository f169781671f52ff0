package app.playback

import android.util.Log

/**
 * Debug log of the ad layer: loads, caches and shows of each network.
 */
object AdLog {
    @JvmStatic
    fun log(msg: String) {
        Log.d("apps_ad", msg)
    }
}
