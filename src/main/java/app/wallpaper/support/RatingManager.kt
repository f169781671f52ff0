package app.wallpaper.support

import android.app.Activity
import com.torvalia.wallpaper.MvsApp

/**
 * Counts the resumes of a main screen while a rating is due (pref need_show_rating).
 */
object RatingManager {
    private const val PREF_KEY_RATING_COUNT = "rating_count"

    @JvmStatic
    fun getRatingCount(): Int {
        return PrefsHelper.getPrefs(MvsApp.AppAccessor.getInstance()).getInt(PREF_KEY_RATING_COUNT, 0)
    }

    @JvmStatic
    fun setRatingCount(activity: Activity, count: Int) {
        PrefsHelper.getPrefs(activity).edit().putInt(PREF_KEY_RATING_COUNT, count).apply()
    }
}
