/*
 * Checks the detail screen's reset button. It must ask for confirmation in a dialog and leave the
 * system wallpaper alone on cancel. On confirm it must clear the wallpaper and show the success
 * toast. WallpaperManager.clear() is shadowed so that the clearing shows up in the shadow's stored
 * bitmap.
 */
package wallpaper.detail

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.model.WallpaperItemData
import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity
import com.torvalia.wallpaper.Servers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWallpaperManager

/** Robolectric's WallpaperManager leaves clear() to a service it lacks: here it removes the image as the system does. */
@Implements(WallpaperManager::class)
class ClearingWallpaperManager : ShadowWallpaperManager() {
    @Implementation
    protected fun clear() {
        // A null bitmap with both flags drops the home and lock screen images together, so the
        // later getBitmap for FLAG_SYSTEM is expected to give null.
        setBitmap(null, null, true, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClearingWallpaperManager::class])
class ResetWallpaperTest {

    @Test
    fun menuConfirmClearsTheSystemWallpaper() {
        val app = RuntimeEnvironment.getApplication()
        val manager = WallpaperManager.getInstance(app)
        // A wallpaper is set first so the assertions can tell cancel from confirm.
        manager.setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null, true, WallpaperManager.FLAG_SYSTEM)
        Servers.up()
        // The base URL is read from the wallpaper.server property after Servers.up(); !! fails the
        // test at once if it is unset.
        val url = System.getProperty("wallpaper.server")!!
        val item = WallpaperItemData("2001", listOf(url + "img/w2001_0.png", url + "img/w2001_1.png"))
        // The item travels to the activity as the wallpaper_data extra.
        val intent = Intent(app, LiveWallpaperDetailActivity::class.java).putExtra("wallpaper_data", item)
        val activity = Robolectric.buildActivity(LiveWallpaperDetailActivity::class.java, intent).setup().get()

        activity.binding.resetImage.performClick()
        // Each click opens a new dialog, so the latest dialog is the one answered.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel).performClick()
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))

        activity.binding.resetImage.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ok).performClick()
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals(activity.getString(R.string.reset_wallpaper_success), ShadowToast.getTextOfLatestToast())
    }
}
