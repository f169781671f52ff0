/*
 * Checks the ad loaders under Robolectric: which networks load and cache, load timeouts, native-ad
 * delivery, interstitial, app-open and rewarded shows, the detail screen's reward fallbacks and
 * the RTB retry timer. setUp switches the adx and ads networks off and leaves applovin on, and
 * each test changes those switches from there; tearDown turns all three back on. Main-looper work
 * runs only when a test idles the looper, and waitUntil polls a condition for real background work
 * while idling. Events turns show callbacks into strings, so one assertion can compare their
 * order.
 */
package ads

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import org.junit.After
import com.melrenia.rtb.event.RewardEvent
import com.torvalia.wallpaper.default_ad.reward.DefaultRewardActivity
import org.greenrobot.eventbus.EventBus
import wallpaper.detail.BaseWallpaperDetailActivity
import ads2.AdxAdProvider
import com.melrenia.ads_library.AdsManager
import com.melrenia.rtb.MvsAdManager
import rtbserver.AdsServer
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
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
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration
import java.util.Timer

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {
    private lateinit var activity: Activity

    /** Records the ShowCallback events in order. */
    class Events : RewardShowCallback {
        val list = arrayListOf<String>()
        override fun onShown() { list += "shown" }
        override fun onClosed() { list += "closed" }
        override fun onFailed() { list += "failed" }
        override fun onReward() { list += "reward" }
    }

    @Before
    fun setUp() {
        AdConfig.adTypes = arrayOf(AdLoader.AD_TYPE_NATIVE, AdLoader.AD_TYPE_OPEN, AdLoader.AD_TYPE_MOB)
        AdConfig.adxClose = true
        AdConfig.adsClose = true
        AdConfig.applovinClose = false
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        AdConfig.adxClose = false
        AdConfig.adsClose = false
        AdConfig.applovinClose = false
    }

    /**
     * Runs the main-looper tasks due at the current fake time; delayed tasks need idleFor to move
     * the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadAllCachesFromEachEnabledNetworkAndSkipsSwitchedOffOnes() {
        // Enables the ads network and points AdsManager at a local AdsServer, the URL
        // AdsRepository tries before its stored preference.
        AdConfig.adsClose = false
        val house = AdsServer.start()
        AdsManager.instance.adsUrl = house.url() + "ads/list"
        try {
            val loader = InterstitialAdManager()
            assertEquals("", loader.adxProvider.adId)
            loader.loadAll(activity)
            assertTrue(loader.maxProvider.loading && loader.mobProvider.loading)
            assertFalse(loader.adxProvider.loading)
            // The ads load makes a real HTTP call off the main thread, so the test polls instead
            // of idling once.
            waitUntil { !loader.mobProvider.loading }
            assertFalse(loader.maxProvider.loading)
            assertNotNull(loader.maxProvider.interAd)
            assertNotNull(loader.mobProvider.interAd)
            assertNull(loader.adxProvider.interAd)
        } finally {
            // Cleared so later tests fall back to the ads_url preference.
            AdsManager.instance.adsUrl = null
            house.stop()
        }
    }

    @Test
    fun aNetworkThatDoesNotAnswerTimesOutAfter3sOr5sForAppOpen() {
        AdConfig.applovinClose = true
        AdConfig.adsClose = false
        // A socket bound on a free port that is never read from, so the requests get no answer and
        // can only time out.
        ServerSocket(0).use { silent ->
            activity.getSharedPreferences("mvs_ads_setting", Context.MODE_PRIVATE).edit()
                .putString("ads_url", "http://127.0.0.1:${silent.localPort}/ads").commit()
            val inter = InterstitialAdManager()
            val open = AppOpenLoader()
            inter.loadAll(activity)
            open.loadAll(activity)
            assertTrue(inter.mobProvider.loading && open.mobProvider.loading)
            // After 3 s of fake time the interstitial load has timed out, while the app-open one,
            // which allows 5 s, is still waiting; 2 s more ends it too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
            assertFalse(inter.mobProvider.loading)
            assertTrue(open.mobProvider.loading)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
            assertFalse(open.mobProvider.loading)
        }
    }

    @Test
    fun nativeAdGoesToTheWaitingCallbackOnceLoadedThenRefills() {
        val loader = AdManager()
        val views = arrayListOf<View?>()
        loader.showNativeAd(activity) { views += it }
        assertTrue(views.isEmpty())
        // The first view arrives only when the looper runs.
        idle()
        assertEquals(1, views.size)
        assertNotNull(views[0])
        // the refill started by the show leaves a view cached for the next caller
        loader.showNativeAd(activity) { views += it }
        // Even with a view already cached, it is handed over on the looper, not during the call.
        assertEquals(1, views.size)
        idle()
        assertEquals(2, views.size)
        assertTrue(views[0] !== views[1])
    }

    @Test
    fun interstitialShowsTheCachedAdOnceRecordsItsNetworkAndFailsOnceWhenEmpty() {
        val loader = InterstitialAdManager()
        loader.loadAll(activity)
        idle()
        val first = Events()
        val before = System.currentTimeMillis()
        loader.showInterstitial(activity, first)
        idle()
        assertEquals(listOf("shown", "closed"), first.list)
        assertTrue(InterstitialAdState.get().lastMaxShowTime >= before)
        assertTrue(InterstitialAdState.get().lastCloseTime >= before)

        val second = Events()
        // With adx and ads switched off in setUp, dropping this ad leaves the loader nothing to
        // show, so the show reports one failure.
        loader.maxProvider.interAd = null
        loader.showInterstitial(activity, second)
        idle()
        assertEquals(listOf("failed"), second.list)
    }

    @Test
    fun appOpenShowsTheFirstCachedByPriorityAndAFailedShowFailsOnlyOnce() {
        val loader = AppOpenLoader()
        loader.loadAll(activity)
        idle()
        val shown = Events()
        loader.showAd(activity, shown)
        idle()
        assertEquals(listOf("shown", "closed"), shown.list)

        // a house ad that cannot be shown: the loader reports the failure, the provider does not
        loader.maxProvider.openAd = null
        loader.mobProvider.openAd = Any()
        val failed = Events()
        loader.showAd(activity, failed)
        idle()
        assertEquals(listOf("failed"), failed.list)
    }

    @Test
    fun rewardAdLoadsThroughTheProviderAndGrantsTheReward() {
        // The ad comes from the applovin id (AD_TYPE_NATIVE), the only network setUp leaves on.
        val loader = RewardAdManager.getInstance()
        loader.loadAll(activity)
        idle()
        val max = loader.getAdById(AdLoader.AD_TYPE_NATIVE)!!
        val ad = max.rewardAd!!
        val events = Events()
        assertTrue(max.showRewardAdImpl(activity, ad, events))
        idle()
        assertEquals(listOf("shown", "reward", "closed"), events.list)
    }

    @Test
    fun detailRewardFallsBackToAnInterstitialThenToTheHouseRewardScreen() {
        val detail = Robolectric.buildActivity(BaseWallpaperDetailActivity::class.java).setup().get()
        val rewards = RewardAdManager.getInstance()
        val inters = RewardAdLoader.getInstance()
        // Empties both kinds of cached ad for ids 2, 3 and 5 in both loaders, so only what this
        // test loads is available.
        val clear = { for (id in arrayOf(2, 3, 5)) { rewards.getAdById(id)!!.rewardAd = null; inters.getAdById(id)!!.interAd = null } }
        clear()
        // Only interstitials are loaded, so the first grant has to come through the interstitial
        // fallback.
        inters.loadAll(detail)
        idle()
        var granted = 0
        detail.showRewardAd(1) { granted++ }
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, granted)

        // nothing cached: the house reward screen grants it, once
        AdConfig.applovinClose = true
        clear()
        detail.showRewardAd(1) { granted++ }
        idle()
        assertEquals(DefaultRewardActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        EventBus.getDefault().post(RewardEvent("default_reward"))
        // The second identical event leaves the count at 2, so one house reward screen grants only
        // once.
        EventBus.getDefault().post(RewardEvent("default_reward"))
        assertEquals(2, granted)
    }

    @Test
    fun rtbRefreshTimerMakesTheProviderRequestItsLastTypeAgain() {
        // Counts only the requests whose body carries the id given to the provider below.
        val bids = AtomicInteger()
        val bidder = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        bidder.createContext("/bid") { exchange ->
            if (exchange.requestBody.readBytes().decodeToString().contains("rtb-refresh-placeholder")) bids.incrementAndGet()
            // A 204 with no body, so each load ends without an ad and reports false.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        bidder.start()
        // The shared bidder list and ip are saved here and restored in finally for the tests that
        // follow.
        val savedUrls = ArrayList(MvsAdManager.instance.rtbUrls)
        val savedIp = MvsAdManager.instance.ip
        MvsAdManager.instance.ip = "127.0.0.1"
        MvsAdManager.instance.rtbUrls.clear()
        MvsAdManager.instance.rtbUrls.add("http://127.0.0.1:${bidder.address.port}/bid")
        try {
            val provider = AdxAdProvider("rtb-refresh-placeholder")
            val results = arrayListOf<Boolean>()
            provider.loadInterAd(activity) { results += it }
            waitUntil { results.isNotEmpty() }
            assertEquals(listOf(false), results)
            val firstLoad = bids.get()
            assertTrue(firstLoad > 0)

            AdTimers.timer = Timer().apply { schedule(CacheRetryTask(), 10L) }
            waitUntil { bids.get() >= 2 * firstLoad }
            // Exactly double, say 3 requests then 6, so the retry asked once more for the same
            // type and nothing else.
            assertEquals(2 * firstLoad, bids.get())
        } finally {
            AdTimers.timer?.cancel()
            MvsAdManager.instance.rtbUrls.clear()
            MvsAdManager.instance.rtbUrls.addAll(savedUrls)
            MvsAdManager.instance.ip = savedIp
            bidder.stop(0)
        }
    }

    private fun waitUntil(done: () -> Boolean) {
        // Gives up after 10 s without failing; the assertion that follows reports the problem.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Sleeps so background threads make progress, then idles so the callbacks they posted
            // to the main looper run.
            Thread.sleep(20)
            idle()
        }
    }
}
