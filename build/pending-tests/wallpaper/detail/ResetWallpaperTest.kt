package wallpaper.detail

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.model.WallpaperItemData
import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity
import mediaserver.WallpaperServer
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResetWallpaperTest {

    @Test
    fun menuConfirmClearsTheSystemWallpaper() {
        val app = RuntimeEnvironment.getApplication()
        val manager = WallpaperManager.getInstance(app)
        manager.setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null, true, WallpaperManager.FLAG_SYSTEM)
        val server = WallpaperServer.start()
        val item = WallpaperItemData("2001", listOf(server.url() + "img/w2001_0.png", server.url() + "img/w2001_1.png"))
        val intent = Intent(app, LiveWallpaperDetailActivity::class.java).putExtra("wallpaper_data", item)
        val activity = Robolectric.buildActivity(LiveWallpaperDetailActivity::class.java, intent).setup().get()

        activity.binding.resetImage.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel).performClick()
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))

        activity.binding.resetImage.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ok).performClick()
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals(activity.getString(R.string.reset_wallpaper_success), ShadowToast.getTextOfLatestToast())
        server.stop()
    }
}
