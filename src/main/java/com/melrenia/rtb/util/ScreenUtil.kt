/*
 * Reads display sizes and system bar heights from Android resources and switches the status bar
 * icon contrast. On API 30 and later it uses the insets controller, and on API 23 to 29 it uses
 * system UI visibility flags.
 */
package com.melrenia.rtb.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat

object ScreenUtil {

    /**
     * Returns the display density factor; the width and height below are in pixels.
     */
    @JvmStatic
    fun density(context: Context): Float {
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        return displayMetrics.density
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val resources = context.resources
        val dm = resources.displayMetrics
        return dm.widthPixels
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val resources = context.resources
        val dm = resources.displayMetrics
        return dm.heightPixels
    }

    /**
     * Returns 0 when the platform status bar dimension cannot be found.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

        var statusBarHeight = 0
        if (resourceId > 0) statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        return statusBarHeight
    }

    fun getNavigationBarHeight(activity: Activity): Int {
        // The gap between the real height and the visible height is the space a bottom navigation
        // bar takes up.
        val display = activity.windowManager.defaultDisplay
        val point = Point()
        val realPoint = Point()
        display.getSize(point)
        display.getRealSize(realPoint)
        val resources = activity.resources
        // For a 126 px bar, a gap of 0 gives 0 and a gap of 126 keeps 126; any gap up to 116
        // counts as no bar.
        var result = resources.getDimensionPixelSize(
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        )
        // Treat the bar as absent when the real/visible height difference is clearly smaller than its size
        if (realPoint.y - point.y <= result - 10) {
            result = 0
        }
        return result
    }

    /**
     * Sets false on the controller, meaning light icons for a dark bar; on API 23 to 29 it clears
     * every system UI flag, and older versions are left unchanged.
     */
    fun setStatusBarTextColorLight(decorView: View) {
        if (Build.VERSION.SDK_INT >= 30) {
            val windowInsetsController = ViewCompat.getWindowInsetsController(decorView)
            if (windowInsetsController != null) {
                windowInsetsController.isAppearanceLightStatusBars = false
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            decorView.systemUiVisibility = 0
        }
    }

    /**
     * Requests dark icons for a light bar; the pre-30 path also sets the layout-fullscreen flag,
     * so content lays out behind the status bar.
     */
    fun setStatusBarTextColorDark(decorView: View) {
        if (Build.VERSION.SDK_INT >= 30) {
            val windowInsetsController = ViewCompat.getWindowInsetsController(decorView)
            if (windowInsetsController != null) {
                windowInsetsController.isAppearanceLightStatusBars = true
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }
}
