package util

import android.util.Log

/**
 * The app's log: e() for errors and traces, log() for debug lines, both under one tag.
 */
object Logger2 {
    private const val TAG = "MvsWallpaper"

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
