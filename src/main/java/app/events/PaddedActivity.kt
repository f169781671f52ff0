/*
 * Base activity that, on resume, adds system-bar heights to top padding once and records its class
 * name in preferences on each pause. The status bar height goes on padding_status_bar, or on the
 * content frame if that view is absent, unless insetsEnabled is false. The navigation bar height
 * goes on padding_nav_bar only when the screen reserves space for that bar.
 */
package app.events

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.MvsApp
import setup.ActivitySetup

open class PaddedActivity : AppCompatActivity() {

    /**
     * These flags stop later resumes from adding the same padding again.
     */
    var statusBarApplied = false
    var navBarApplied = false
    var insetsEnabled = true

    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        ActivitySetup.onActivityCreated(this)
    }

    override fun onPause() {
        super.onPause()
        val name = this::class.java.name
        MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
            .edit().putString("last_paused_activity_name", name).apply()
    }

    override fun onResume() {
        super.onResume()

        if (insetsEnabled && !statusBarApplied) {
            val contentView = window.decorView.findViewById<FrameLayout>(android.R.id.content)
            val statusPadding = contentView.findViewById<View>(R.id.padding_status_bar)
            if (statusPadding != null) {
                // getIdentifier returns 0 when the dimen is not found, and takeIf then yields a
                // height of 0.
                val statusBarHeight = MvsApp.AppAccessor.getInstance().resources.getIdentifier("status_bar_height", "dimen", "android")
                    .takeIf { it > 0 }?.let { MvsApp.AppAccessor.getInstance().resources.getDimensionPixelSize(it) } ?: 0
                addTopPadding(statusBarHeight, statusPadding)
            } else {
                val statusBarHeight = MvsApp.AppAccessor.getInstance().resources.getIdentifier("status_bar_height", "dimen", "android")
                    .takeIf { it > 0 }?.let { MvsApp.AppAccessor.getInstance().resources.getDimensionPixelSize(it) } ?: 0
                addTopPadding(statusBarHeight, contentView)
            }
            statusBarApplied = true
        }

        if (!navBarApplied) {
            val navBarView = window.decorView.findViewById<FrameLayout>(android.R.id.content)
                .findViewById<View>(R.id.padding_nav_bar)
            navBarView?.let {
                val display = windowManager.defaultDisplay
                val size = Point()
                val realSize = Point()
                display.getSize(size)
                display.getRealSize(realSize)

                val navHeight = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"))
                // For example, a real height of 2400, a usable height of 2274 and navHeight 126
                // give a difference of 126. That is above 116, so the padding is 126; the 10 pixel
                // slack absorbs small mismatches.
                val padding = if ((realSize.y - size.y) > navHeight - 10) navHeight else 0
                addTopPadding(padding, it)
            }
            // Set even when padding_nav_bar is absent, so the lookup is not repeated.
            navBarApplied = true
        }
    }

    companion object {
        @JvmStatic
        fun addTopPadding(height: Int, view: View) {
            // Adds to the current top padding instead of replacing it, which is why callers guard
            // with the applied flags.
            view.setPadding(view.paddingStart, view.paddingTop + height, view.paddingEnd, view.paddingBottom)
        }
    }
}
