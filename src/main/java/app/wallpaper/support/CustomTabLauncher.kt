/*
 * Opens a URL in a Custom Tab colored with the page background, and looks up the foreground
 * activity by reading ActivityThread internals through reflection. The two functions share no
 * state.
 */
package app.wallpaper.support

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import cn.phonor.ctsfjdtbzjx.R
import java.lang.reflect.InvocationTargetException

object CustomTabLauncher {

    fun launchCustomTab(context: Context, url: String, placementId: String?) {
        // Any "{PLACEMENT_ID}" token is replaced by the placement id, or by "default_placement"
        // when the id is null or empty. For example, "a?p={PLACEMENT_ID}" with a null id becomes
        // "a?p=default_placement".
        val finalUrl = url.replace("{PLACEMENT_ID}", placementId.takeIf { it.isNullOrEmpty().not() } ?: "default_placement")

        val colorParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.bg_page))
            .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.bg_page))
            .setNavigationBarColor(ContextCompat.getColor(context, R.color.bg_page))
            .build()

        // One params object serves as the default and for both dark and light schemes, so the bars
        // keep R.color.bg_page under any system theme.
        CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(colorParams)
            .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, colorParams)
            .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, colorParams)
            .build()
            .launchUrl(context, Uri.parse(finalUrl))
    }

    // Finds the first non-paused activity through ActivityThread reflection.
    fun getCurrentActivity(): Activity? {
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null)
            val activitiesField = activityThreadClass.getDeclaredField("mActivities")
            activitiesField.isAccessible = true
            // The map's values are per-activity records. The first record whose paused flag is
            // false wins, and map iteration order decides among several.
            val activities = activitiesField.get(activityThread) as Map<*, *>
            activities.values.forEach { activityRecord ->
                if (activityRecord == null) return null
                val activityRecordClass: Class<*> = activityRecord.javaClass
                val pausedField = activityRecordClass.getDeclaredField("paused")
                pausedField.isAccessible = true
                if (!pausedField.getBoolean(activityRecord)) {
                    val activityField = activityRecordClass.getDeclaredField("activity")
                    activityField.isAccessible = true
                    val activity = activityField.get(activityRecord) as Activity?
                    return activity
                }
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when the map is empty, every record is paused, or a reflection step threw, so
        // callers must handle null.
        return null
    }

}
