/*
 * Tests the still wallpaper detail screen: unlocking with diamonds or a rewarded ad, favouriting,
 * setting the home wallpaper, sharing, and an image that fails to load. Each test clears the
 * database and calls Servers.up(). open() then builds the activity for item 1001 and waits until
 * the presence of the image view's drawable matches the expected load result and the view model
 * stops loading. The diamond balance lives in the diamond_num_setting preferences under
 * diamond_num, which diamonds() writes with commit() before a test acts on it. choose() clicks the
 * set button to open the unlock dialog, then one of its options.
 */
package com.torvalia.wallpaper.ui.detail

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.db.AppDataBase
import com.torvalia.wallpaper.model.WallpaperItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.torvalia.wallpaper.Servers
import com.torvalia.wallpaper.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WallpaperDetailActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Servers.up()
        runBlocking(Dispatchers.IO) { AppDataBase.db.clearAllTables() }
    }

    private fun open(name: String = "w1001.png", loaded: Boolean = true): WallpaperDetailActivity {
        val image = System.getProperty("wallpaper.server") + "img/" + name
        val item = WallpaperItemData("1001", listOf(image), thumbnail = image)
        val intent = Intent(app, WallpaperDetailActivity::class.java).putExtra("wallpaper_data", item)
        val activity = Robolectric.buildActivity(WallpaperDetailActivity::class.java, intent).setup().get()
        // With loaded false the wait needs the drawable to stay null while loading ends, so the
        // failure case is checked only after loading has finished.
        waitUntil { (activity.binding.wallpaperView.drawable != null) == loaded && activity.viewModel.loading.value == false }
        return activity
    }

    private fun diamonds(count: Int) =
        app.getSharedPreferences("diamond_num_setting", Context.MODE_PRIVATE).edit().putInt("diamond_num", count).commit()

    private fun chooseDiamonds(activity: WallpaperDetailActivity) = choose(activity, R.id.use_diamond)

    private fun choose(activity: WallpaperDetailActivity, option: Int) {
        activity.binding.bottomInclude.label.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(option).performClick()
    }

    @Test
    fun watchingTheRewardedAdEarnsADiamondAndOffersTheScreens() {
        val activity = open()
        diamonds(0)
        // the main screens preload the rewarded ads
        ads.RewardAdManager.getInstance().loadAll(activity)
        // The detail screen is opened alone here, so the test preloads the rewarded ads itself and
        // waits until the native type holds a loaded rewarded ad.
        waitUntil { ads.RewardAdManager.getInstance().getAdById(ads.AdLoader.AD_TYPE_NATIVE)?.rewardAd != null }
        choose(activity, R.id.watch_ad)
        waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        // Starting from 0, watching the ad leaves a balance of exactly 1.
        assertEquals(1, app.getSharedPreferences("diamond_num_setting", Context.MODE_PRIVATE).getInt("diamond_num", 0))
    }

    @Test
    fun favouriteIconAddsAndRemovesTheFavourite() {
        val activity = open()
        val icon = activity.binding.bottomInclude.icon
        icon.performClick()
        waitUntil { icon.isSelected && runBlocking { AppDataBase.db.wallpaperDao().findById("1001") }?.saveType == 2 }
        assertEquals(activity.getString(R.string.collection_success), ShadowToast.getTextOfLatestToast())
        icon.performClick()
        waitUntil { !icon.isSelected && runBlocking { AppDataBase.db.wallpaperDao().findById("1001") } == null }
    }

    @Test
    fun diamondsUnlockAndSetTheHomeWallpaperWithAHistoryRecord() {
        val activity = open()
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        diamonds(0)
        chooseDiamonds(activity)
        // With 0 diamonds the unlock is refused with a toast, and no system wallpaper gets set.
        assertEquals(activity.getString(R.string.no_enough_diamond), ShadowToast.getTextOfLatestToast())
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))

        diamonds(3)
        // With 3 diamonds the unlock spends one, leaving the 2 asserted below.
        chooseDiamonds(activity)
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<TextView>(R.id.set_home).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.set_wallpaper_success) }
        // set_home sets only the system wallpaper; the lock screen bitmap stays null.
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        assertFalse(activity.viewModel.loading.value!!)
        assertEquals(2, app.getSharedPreferences("diamond_num_setting", Context.MODE_PRIVATE).getInt("diamond_num", 0))
        // The apply adds exactly one history row, with saveType 1.
        waitUntil { runBlocking { AppDataBase.db.wallpaperDao().getHistory() }.singleOrNull()?.saveType == 1 }

        // now unlocked: the set button opens the popup at once
        activity.binding.bottomInclude.label.performClick()
        // A new popup instance proves the click opened its own popup instead of leaving the
        // earlier one as the latest.
        assertTrue(shadowOf(app).latestPopupWindow !== popup)
    }

    @Test
    fun shareSendsTheImageThroughTheFileProvider() {
        val activity = open()
        activity.binding.shareButton.performClick()
        var sent: Intent? = null
        // The share intent is started after asynchronous work, so the test polls and keeps the
        // first non-null intent it takes.
        waitUntil { shadowOf(app).nextStartedActivity?.also { sent = it } != null }
        assertEquals(Intent.ACTION_SEND, sent!!.action)
        val uri = sent!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.torvalia.wallpaper.fileProvider", uri.authority)
        assertEquals(activity.getString(R.string.share_tips), sent!!.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
        // lifecycle's view model factory keeps the first test's Application, and with it that cache folder
        assertTrue(java.io.File(activity.viewModel.application.cacheDir, uri.lastPathSegment!!).length() > 0)
    }

    @Test
    fun anImageThatFailsToLoadEndsTheLoading() {
        // An image that fails to load leaves wallpaperBitmap null.
        assertNull(open("missing.png", loaded = false).wallpaperBitmap)
    }
}
