/*
 * Checks the app's in-house ads against items supplied at run time. One test binds a native ad
 * view from a list set on the app accessor. The other fills the reward screen from the Remote
 * Config values the app reads at start-up. The companion starts the ads server and sets the
 * "remote.config" property once for the class, and clears both afterwards, so both tests share one
 * server whose hits() record the image paths fetched. The reward test registers an EventBus
 * subscriber to collect grant callbacks and unregisters it in finally, so a failed assertion does
 * not leave it attached for later tests.
 */
package com.torvalia.wallpaper.default_ad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import app.databinding.RewardAdBinding
import app.rewardad.RewardEventSubscriber
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.waitUntil
import com.torvalia.wallpaper.default_ad.reward.DefaultRewardActivity
import com.torvalia.wallpaper.model.DefaultAdBean
import com.torvalia.wallpaper.model.DefaultAdItem
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rtbserver.AdsServer

@RunWith(RobolectricTestRunner::class)
class HouseAdsTest {
    companion object {
        /**
         * Nullable so the after-class hook can still run when start() threw before assigning it.
         */
        private var server: AdsServer? = null

        /** The house-ads stand-in and Remote Config's values file are there before the app starts, as on a device. */
        @BeforeClass
        @JvmStatic
        fun remoteConfigUp() {
            server = AdsServer.start()
            System.setProperty("remote.config", "stubs/com/google/firebase/remoteconfig/values.json")
        }

        @AfterClass
        @JvmStatic
        fun remoteConfigDown() {
            System.clearProperty("remote.config")
            // The null check lets teardown clear the property even when the server never started.
            server?.stop()
        }
    }

    @Test
    fun houseNativeAdShowsARemoteItemOpensItsLinkAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Replaces the app-wide default ad list before inflating, because the assertions right
        // after inflate expect the view to show this item at once.
        MvsApp.AppAccessor.getInstance().defaultAd = DefaultAdBean(
            mutableListOf(DefaultAdItem("https://ads.example/app?from={PLACEMENT_ID}", "Remote body", "", "", "Remote title", null))
        )
        val view = LayoutInflater.from(activity).inflate(R.layout.item_list_ad, null)
            .findViewById<DefaultNativeAdView>(R.id.default_ad)
        assertEquals("Remote title", view.binding.titleText.text.toString())
        assertEquals("Remote body", view.binding.descriptionText.text.toString())

        view.binding.actionButton.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Only the prefix is compared because the text after "from=" depends on what the view puts
        // in for the {PLACEMENT_ID} placeholder.
        assertTrue(opened.dataString!!.startsWith("https://ads.example/app?from="))

        view.binding.closeButton.performClick()
        // Closing hides the whole ad view, not only its content.
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun houseRewardScreenShowsARemoteItemGrantsTheRewardOnceAndShowsClose() {
        // the app took the remote ad_default items as it started
        shadowOf(Looper.getMainLooper()).idle()
        // Idling the main looper first lets the start-up work posted there finish, so the list now
        // holds the one item from the values file.
        assertEquals(listOf("House App"), MvsApp.AppAccessor.getInstance().defaultAd!!.items.map { it.title })
        val granted = arrayListOf<Boolean>()
        // Each reward callback appends its flag, so a list of exactly one true means a single
        // grant.
        val subscriber = RewardEventSubscriber().apply { onRewardCallback = { granted += it } }
        EventBus.getDefault().register(subscriber)
        try {
            val controller = Robolectric.buildActivity(DefaultRewardActivity::class.java).setup()
            val activity = controller.get()
            val ad = activity.binding as RewardAdBinding
            assertEquals("House App", ad.titleView.text.toString())
            // Images load asynchronously, so the test polls until both drawables are set before
            // checking that the server saw both image paths.
            waitUntil { ad.imageView.drawable != null && ad.iconView.drawable != null }
            assertTrue(server!!.hits().containsAll(listOf("/img/1200x627.png", "/img/192x192.png")))
            // The close thumbnail stays hidden while the countdown runs.
            assertEquals(View.GONE, activity.binding.thumbnail.visibility)
            // Cutting the countdown to 1 second lets it end well inside waitFor's 5-second limit.
            activity.remainingSeconds = 1
            waitFor { activity.remainingSeconds <= 0 }
            // The sleep and the idle let work that follows the countdown reaching zero reach the
            // main looper and run before the grant is checked.
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(true), granted)
            assertEquals(View.VISIBLE, activity.binding.thumbnail.visibility)
            assertEquals(activity.getString(R.string.ads_reward_granted), activity.binding.titleText.text.toString())

            // leaving and coming back later does not grant it again
            controller.pause().resume()
            // After pause and resume, the wait and idle give any second grant time to arrive; the
            // list must still hold a single true.
            Thread.sleep(4500)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(true), granted)

            activity.binding.thumbnail.performClick()
            assertTrue(activity.isFinishing)
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    /**
     * Polls every 50 ms for up to 5 s and returns quietly on timeout, so the assertions that
     * follow each call are what catch a condition that never became true.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(50)
    }
}
