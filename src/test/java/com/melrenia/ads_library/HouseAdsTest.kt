/*
 * Runs the house-ad path end to end against a local ads server. The ads manager is initialised
 * against that server, ads are loaded through AppOpenAd or MobAdProvider and shown, and the
 * full-screen activity is then built from the intent the host activity started. Loads, screen
 * statuses and callbacks arrive asynchronously, so the tests poll with await, which idles the main
 * looper between checks. Recorded callbacks are compared as ordered lists to pin down their
 * sequence, and each test that starts the server stops it at the end.
 */
package com.melrenia.ads_library

import android.app.Activity
import android.os.Looper
import app.ads2.AppOpenAd
import cn.phonor.ctsfjdtbzjx.R
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ads.RewardLoadCallback
import ads.AdLoaderTest.Events
import app.ads.MobAdProvider
import app.binding.AdBindingAdapters
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.melrenia.ads_library.ad.instl.AdsInstlActivity
import com.melrenia.ads_library.ad.open.AdsOpenActivity
import com.melrenia.ads_library.ad.reward.AdsRewardActivity
import events.ScreenEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import repository.AdsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rtbserver.AdsServer

@RunWith(RobolectricTestRunner::class)
class HouseAdsTest {
    /**
     * Polls for up to 20 seconds, idling the main looper before each check and sleeping 5 ms
     * between checks. It returns the first non-null value, so a block that yields null, or a
     * takeIf that fails, keeps it waiting; if time runs out it throws an AssertionError.
     */
    private fun <T> await(block: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun appOpenAdComesFromTheAdsServerAndReportsDisplayAndClose() {
        val server = initAds()
        val app = RuntimeEnvironment.getApplication()
        // The ads URL is the server URL plus "ads/list", which shows that init pointed the manager
        // at the local server.
        assertEquals(server.url() + "ads/list", AdsManager.instance.adsUrl)

        var loaded: AppOpenAd? = null
        val ad = AppOpenAd(app).apply {
            placeId = "open_place"
            listener = object : AppOpenAd.Listener {
                override fun onAdLoaded(ad: AppOpenAd) { loaded = ad }
                override fun onAdFailedToLoad() {}
            }
        }
        AppOpenAd.loadAppOpenAd(ad)
        assertEquals("House App 1 (USA)", await { loaded }.adData!!.app_name)

        val events = Events()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A true result means the open ad was shown by starting an activity; that started intent
        // is used to build the screen below.
        assertTrue(MobAdProvider("open_place").showOpenAdImpl(activity, ad, events))
        val screen = Robolectric.buildActivity(AdsOpenActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(app.getString(R.string.app_name), screen.binding.appName.text.toString())
        // The click should produce "shown" then "closed" and finish the screen. Because both
        // events arrive through the looper, the test waits for two entries before comparing.
        screen.binding.content.performClick()
        await { events.list.takeIf { it.size == 2 } }
        assertEquals(listOf("shown", "closed"), events.list)
        assertTrue(screen.isFinishing)
        server.stop()
    }

    /**
     * Records the status of every ScreenEvent for reward id "reward-1". Events are only received
     * while the test is registered on the default EventBus, which happens inside the reward-screen
     * test.
     */
    private val screenEvents = ArrayList<Int>()

    @Subscribe
    fun onScreenEvent(event: ScreenEvent) {
        if (event.rewardId == "reward-1") screenEvents.add(event.status)
    }

    @Test
    fun rewardScreenCountsDownThenRewardsOnce() {
        val server = initAds()
        val app = RuntimeEnvironment.getApplication()
        // The first ad returned by fetchAds is passed straight in as the ad_data extra, skipping
        // the provider.
        val adData = AdsRepository().fetchAds(app, 1)!!.data!![0]!!
        EventBus.getDefault().register(this)
        val intent = Intent(app, AdsRewardActivity::class.java)
            .putExtra("ad_data", adData).putExtra("ad_place_id", "reward_place").putExtra("ad_reward_id", "reward-1")
        val screen = Robolectric.buildActivity(AdsRewardActivity::class.java, intent).setup().get()
        // The close button stays hidden while the countdown runs. Once status 4 arrives it is
        // visible and the text shows the granted-reward string.
        assertEquals(View.GONE, screen.binding.closeButton.visibility)
        await { screenEvents.takeIf { 4 in it } }
        assertEquals(View.VISIBLE, screen.binding.closeButton.visibility)
        assertEquals(app.getString(R.string.ads_reward_granted), screen.binding.rewardTime.text.toString())
        screen.binding.closeButton.performClick()
        await { screenEvents.takeIf { 3 in it } }
        // Statuses are expected in the order 1, 4, 3, with 3 arriving only after the close click.
        assertEquals(listOf(1, 4, 3), screenEvents)
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    @Test
    fun houseAdScreensStartedWithoutTheirAdFinishAndCloseCleanly() {
        // Each screen created with no extras should already be finishing after onCreate, and
        // destroying it must not throw.
        for (screen in listOf(AdsInstlActivity::class.java, AdsOpenActivity::class.java, AdsRewardActivity::class.java)) {
            val controller = Robolectric.buildActivity(screen).create()
            assertTrue(controller.get().isFinishing)
            controller.destroy()
        }
        // a house video ad whose link is no URL plays nothing and binds on
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdBindingAdapters.loadVideoUrl(YouTubePlayerView(activity), "no url")
    }

    /**
     * The manager is a process-wide singleton, so hasInit is cleared to make init run again
     * against this test's server. The helper waits for the init callback and requires it to be
     * true.
     */
    private fun initAds(): AdsServer {
        val server = AdsServer.start()
        AdsManager.instance.hasInit = false
        var init: Boolean? = null
        AdsManager.instance.init(RuntimeEnvironment.getApplication()) { init = it }
        assertTrue(await { init })
        return server
    }

    @Test
    fun houseRewardAdLoadsThroughTheProviderShowsItsScreenAndRewardsBeforeClose() {
        val server = initAds()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val provider = MobAdProvider("reward_place")
        var loaded: Boolean? = null
        // RewardLoadCallback wraps the provider and a result lambda. The test waits for that
        // lambda to report true before it reads provider.rewardAd.
        provider.fetchRewardAd(activity, RewardLoadCallback(provider) { loaded = it })
        assertTrue(await { loaded })
        val events = Events()
        assertTrue(provider.showRewardAdImpl(activity, provider.rewardAd!!, events))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AdsRewardActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(AdsRewardActivity::class.java, intent).setup().get()
        // Cutting the countdown to one second lets the reward arrive well within await's 20-second
        // limit.
        screen.remainingSeconds = 1
        await { events.list.takeIf { "reward" in it } }
        screen.binding.closeButton.performClick()
        await { events.list.takeIf { "closed" in it } }
        assertEquals(listOf("shown", "reward", "closed"), events.list)
        server.stop()
    }

    /**
     * Collects every ImageView under the view depth-first, in child order.
     */
    private fun images(view: ViewGroup): List<ImageView> = (0 until view.childCount).map { view.getChildAt(it) }
        .flatMap { if (it is ImageView) listOf(it) else if (it is ViewGroup) images(it) else emptyList() }

    @Test
    fun houseBannerLoadsThroughTheProviderWithItsIconFromTheServer() {
        val server = initAds()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val provider = MobAdProvider("banner_place")
        var loaded: Boolean? = null
        provider.loadNativeAd(activity) { loaded = it }
        assertTrue(await { loaded })
        // shown, the medium banner's image and icon both come from the server, the icon under its size suffix
        val banner = provider.nativeView as ViewGroup
        activity.setContentView(banner)
        val images = images(banner)
        // Exactly two image views are expected. Their drawables load asynchronously, so the test
        // waits until both are set before checking the server's hit log.
        assertEquals(2, images.size)
        await { images.takeIf { all -> all.all { it.drawable != null } } }
        assertTrue(server.hits().contains("/img/192x192.png=w192-h192-rw"))
        server.stop()
    }

    @Test
    fun houseInterstitialLoadsThroughTheProviderShowsItsScreenAndReportsClose() {
        val server = initAds()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val provider = MobAdProvider("instl_place")
        var loaded: Boolean? = null
        provider.loadInterAd(activity) { loaded = it }
        assertTrue(await { loaded })
        val events = Events()
        // A true result means the interstitial was shown by starting AdsInstlActivity. Its close
        // button then yields "shown" and "closed" in order and finishes the screen.
        assertTrue(provider.showInterAdImpl(activity, provider.interAd!!, events))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AdsInstlActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(AdsInstlActivity::class.java, intent).setup().get()
        screen.binding.closeButton.performClick()
        await { events.list.takeIf { "closed" in it } }
        assertEquals(listOf("shown", "closed"), events.list)
        assertTrue(screen.isFinishing)
        server.stop()
    }
}
