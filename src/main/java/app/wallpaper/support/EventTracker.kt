/*
 * Logs analytics events through Firebase. Events fired within a day of the recorded first install
 * time also get a "new_"-prefixed copy, and that time is loaded lazily into PrefsHelper.
 */
package app.wallpaper.support

import com.google.firebase.analytics.FirebaseAnalytics
import com.torvalia.wallpaper.MvsApp

object EventTracker {
    @JvmField
    val leftMenuEvents = listOf(
        "left_menu_history_click",
        "left_menu_favorite_click",
        "left_menu_history_click",
        "left_menu_share_click",
        "left_menu_support_click",
        "left_menu_rate_click",
        "left_menu_privacy_click"
    )

    @JvmStatic
    fun trackEvent(event: String) {
        // For example, "set_click" two hours after install logs both "new_set_click" and
        // "set_click". Left-menu events only ever log the plain name.
        if (isWithinFirstDay(event)) {
            FirebaseAnalytics.getInstance(MvsApp.AppAccessor.getInstance()).logEvent("new_$event", null)
        }

        FirebaseAnalytics.getInstance(MvsApp.AppAccessor.getInstance()).logEvent(event, null)
    }

    @JvmStatic
    fun reportEvent(event: String) {
    }

    @JvmStatic
    fun isWithinFirstDay(event: String): Boolean {
        if (leftMenuEvents.contains(event)) {
            return false
        }
        // If the preference is also missing, the value stays 0 and is re-read on every call. The
        // elapsed time is then the full epoch time, so the check returns false.
        if (PrefsHelper.firstInstallTime == 0L) {
            val context = MvsApp.AppAccessor.getInstance()
            PrefsHelper.firstInstallTime = PrefsHelper.getPrefs(context)
                .getLong(PrefsHelper.PREF_KEY_FIRST_INSTALL_TIME, 0)
        }

        val timeInMs = System.currentTimeMillis() - PrefsHelper.firstInstallTime
        return timeInMs < 24 * 60 * 60 * 1000
    }

}
