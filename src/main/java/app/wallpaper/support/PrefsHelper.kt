/*
 * Wraps the "wallpaper_setting" SharedPreferences file, reached through the application from
 * MvsApp.AppAccessor, and loads a bundled wallpaper list from assets. Writes use apply, so they
 * are queued rather than committed before returning. firstInstallTime is an in-memory cache that
 * EventTracker fills from PREF_KEY_FIRST_INSTALL_TIME.
 */
package app.wallpaper.support

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.model.WallpaperItemData
import com.torvalia.wallpaper.model.WallpaperListBean
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Calendar
import java.util.HashSet

object PrefsHelper {

    private const val PREF_NAME = "wallpaper_setting"
    private const val PREF_KEY_HAS_NEW_FAVORITES_COUNT = "has_new_favorites_count"
    private const val PREF_KEY_SHARED_DAY_OF_YEAR = "shared_day_of_year"
    private const val PREF_KEY_SHARED_COUNT = "shared_count"
    private const val PREF_KEY_SET_WALLPAPER_RECORD = "set_wallpaper_record"
    private const val FIRST_RANDOM_LIST_JSON_FILENAME = "tmp_wallpaper_list.json"

    const val PREF_KEY_FIRST_INSTALL_TIME = "first_install_time"
    /**
     * 0 means not yet loaded from preferences. Nothing in this object assigns it.
     */
    var firstInstallTime = 0L

    /**
     * Adds one per addition and removes one per removal, clamped at zero, so a removal at 0 leaves
     * 0.
     */
    fun updateFavoritesBadge(added: Boolean) {
        val badgeCount = getPrefs(MvsApp.AppAccessor.getInstance()).getInt(PREF_KEY_HAS_NEW_FAVORITES_COUNT, 0)
        val newCount = if (added) {
            badgeCount + 1
        } else {
            if (badgeCount - 1 >= 0) badgeCount - 1 else 0
        }
        getPrefs(MvsApp.AppAccessor.getInstance())
            .edit()
            .putInt(PREF_KEY_HAS_NEW_FAVORITES_COUNT, newCount)
            .apply()
    }

    fun recordWallpaperSet(id: String) {
        // The stored set is copied into a fresh HashSet before adding, because SharedPreferences
        // forbids modifying the set it returns. A repeated id collapses into one entry.
        val ids = HashSet<String>()
        getPrefs(MvsApp.AppAccessor.getInstance())
            .getStringSet(PREF_KEY_SET_WALLPAPER_RECORD, HashSet<String>())
            ?.let { ids.addAll(it) }
        ids.add(id)
        getPrefs(MvsApp.AppAccessor.getInstance())
            .edit()
            .putStringSet(PREF_KEY_SET_WALLPAPER_RECORD, ids)
            .apply()
    }

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun loadWallpaperList(): List<WallpaperItemData> {
        // open throws if the asset is missing. That happens before the try block, so the exception
        // reaches the caller.
        val inputStream = MvsApp.AppAccessor.getInstance().getAssets().open(FIRST_RANDOM_LIST_JSON_FILENAME)
        val sb = StringBuilder()
        val br = BufferedReader(InputStreamReader(inputStream))

        try {
            while (true) {
                val line = br.readLine() ?: break
                sb.append(line)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                br.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val json = sb.toString()
        // A null data field yields an empty mutable list.
        return Gson().fromJson(json, WallpaperListBean::class.java).data ?: mutableListOf()
    }

    @JvmStatic
    fun getTodayShareCount(): Int {
        var shareCount = 0
        val lastSharedDayOfYear = getPrefs(MvsApp.AppAccessor.getInstance()).getInt(PREF_KEY_SHARED_DAY_OF_YEAR, 0)
        val currentSharedDayOfYear = ensureCurrentDateTime().get(Calendar.DAY_OF_YEAR) // 获取当年的第几天
        if (lastSharedDayOfYear == 0 || currentSharedDayOfYear != lastSharedDayOfYear) {
            getPrefs(MvsApp.AppAccessor.getInstance()).edit().putInt(PREF_KEY_SHARED_DAY_OF_YEAR, currentSharedDayOfYear).apply()
            getPrefs(MvsApp.AppAccessor.getInstance()).edit().putInt(PREF_KEY_SHARED_COUNT, 0).apply()
        } else {
            shareCount = getPrefs(MvsApp.AppAccessor.getInstance()).getInt(PREF_KEY_SHARED_COUNT, 0)
        }
        return shareCount
    }

    private fun ensureCurrentDateTime(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        return calendar
    }

}
