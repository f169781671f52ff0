package support

import app.wallpaper.support.PrefsHelper
import com.torvalia.wallpaper.MvsApp

object RatingPrompt {

    // After a wallpaper is set, the main screen counts a rating prompt on its next resume.
    fun markDue() {
        PrefsHelper.getPrefs(MvsApp.AppAccessor.getInstance()).edit().putBoolean("need_show_rating", true).apply()
    }
}
