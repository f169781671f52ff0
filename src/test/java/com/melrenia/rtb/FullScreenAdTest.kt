/*
 * Loads an interstitial and a rewarded ad through the bidder SDK against the shared test server,
 * shows each one, builds the screen it launches, and checks the order of the callbacks recorded in
 * events. Before each test, init makes sure the SDK is initialised and creates a fresh host
 * activity. useBidder makes the manager's only bid URL point at the server, with a query that
 * chooses what it fills, and clears the hit log so that later lookups see only this test's
 * requests.
 */
package com.melrenia.rtb

import android.app.Activity
import android.view.View
import com.melrenia.rtb.ad.AdFullScreenCallback
import com.melrenia.rtb.ad.instl.InstlActivity
import com.melrenia.rtb.ad.instl.InstlAd
import com.melrenia.rtb.ad.reward.RewardActivity
import com.melrenia.rtb.ad.reward.RewardAd
import com.melrenia.rtb.ad.view.reward.VideoRewardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FullScreenAdTest {
    private lateinit var activity: Activity
    private val events = ArrayList<String>()
    /**
     * Each callback appends one word, so a test can assert both which callbacks fired and their
     * order.
     */
    private val callback = object : AdFullScreenCallback {
        override fun onAdDisplay() { events.add("display") }
        override fun onAdDisplayFail() { events.add("displayFail") }
        override fun onAdHidden() { events.add("hidden") }
        override fun onClick() { events.add("click") }
        override fun onReward() { events.add("reward") }
    }

    @Before
    fun init() {
        assertTrue(RtbTestEnv.initSdk())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun useBidder(query: String) {
        MvsAdManager.instance.rtbUrls.apply { clear(); add(RtbTestEnv.server.url() + "openrtb2/bid?" + query) }
        RtbTestEnv.server.hits().clear()
    }

    @Test
    fun interstitialShowsItsScreenAndReportsDisplayAndHidden() {
        useBidder("fill=native")
        var ad: InstlAd? = null
        InstlAd.load(activity, "unit-i", object : InstlAd.InstlAdLoadCallback {
            override fun onAdFailedToLoad() {}
            override fun onAdLoaded(ad: InstlAd) { setAd(ad) }
            // Inside onAdLoaded the parameter named ad hides the outer variable. Assigning through
            // this helper is what reaches the captured var.
            fun setAd(a: InstlAd) { ad = a }
        })
        RtbTestEnv.await { ad }.show(activity, callback)
        // Waits for the win notice that showing the ad is expected to send, and takes it out of
        // the hit log.
        RtbTestEnv.hit("/win")
        val screen = Robolectric.buildActivity(InstlActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The test waits for "display" before clicking close, then for a second event, and expects
        // exactly "display" and "hidden".
        RtbTestEnv.await { events.takeIf { it.isNotEmpty() } }
        screen.findViewById<View>(R.id.close).performClick()
        RtbTestEnv.await { events.takeIf { it.size == 2 } }
        assertEquals(listOf("display", "hidden"), events)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun rewardedVideoRewardsWhenTheCountdownEnds() {
        useBidder("fill=video")
        var ad: RewardAd? = null
        RewardAd.load(activity, "unit-r", object : RewardAd.RewardAdLoadCallback {
            override fun onAdLoaded(ad: RewardAd) { setAd(ad) }
            override fun onAdFailedToLoad() {}
            fun setAd(a: RewardAd) { ad = a }
        })
        RtbTestEnv.await { ad }.show(activity, callback)
        val screen = Robolectric.buildActivity(RewardActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The reward view is expected to be the first child of the activity's content view.
        val video = screen.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as VideoRewardView }
        // the player reports the seconds left; the host plays no video, so the end is reported as the player would
        RtbTestEnv.await { video.vastPlayer.onVideoTimeLeftListener }.invoke(0)
        RtbTestEnv.await { events.takeIf { "reward" in it } }
        // Close is clicked only after the reward has arrived, fixing the order "display",
        // "reward", "hidden".
        video.findViewById<View>(R.id.close).performClick()
        RtbTestEnv.await { events.takeIf { "hidden" in it } }
        assertEquals(listOf("display", "reward", "hidden"), events)
    }
}
