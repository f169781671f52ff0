/*
 * Checks under Robolectric that the SDK's native view, banner and native loader turn a bid from
 * the local test server into shown ads and tracker hits, and that empty or broken bids make each
 * of them report failure. Before each test, init starts the SDK, leaves a single bid URL pointing
 * at the server's native fill and clears the server's recorded hits, so a test's hit checks see
 * only its own requests. Load results come back through listeners, so each test polls
 * RtbTestEnv.await until the block yields a value.
 */
package com.melrenia.rtb

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.melrenia.rtb.ad._native.DefaultNativeView
import com.melrenia.rtb.ad._native.NativeAd
import com.melrenia.rtb.ad._native.NativeLoader
import com.melrenia.rtb.ad.banner.BannerView
import com.melrenia.rtb.ad.view.banner.NativeBannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RtbViewTest {
    /**
     * Built fresh before each test, and the views under test are set as its content so they are
     * attached to a window.
     */
    private lateinit var activity: Activity

    @Before
    fun init() {
        // The test stops here if the SDK does not start, since nothing below can load without it.
        assertTrue(RtbTestEnv.initSdk())
        // Clearing before adding leaves exactly one bid endpoint, so every load asks only the
        // server's native fill, and a test that needs another fill replaces it the same way.
        MvsAdManager.instance.rtbUrls.apply { clear(); add(RtbTestEnv.server.url() + "openrtb2/bid?fill=native") }
        // Hits left from earlier tests would satisfy the hit checks below, so the log starts
        // empty.
        RtbTestEnv.server.hits().clear()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun nativeViewIsFilledFromTheBidAndAClickOpensTheLink() {
        val landing = RtbTestEnv.server.url() + "landing?tag=unit-n"
        // Registers a resolver for the landing page's VIEW intent, so the intent the click starts
        // has an activity to match and can be read back.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(landing)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        val view = DefaultNativeView(activity)
        activity.setContentView(view)
        // Stays null until a listener fires, so await keeps waiting; true then means success and
        // false means failure.
        var loaded: Boolean? = null
        view.loadAd("unit-n", object : DefaultNativeView.OnAdLoadListener {
            override fun onAdLoadSuccess() { loaded = true }
            override fun onAdLoadFail() { loaded = false }
        })
        assertEquals(true, RtbTestEnv.await { loaded })
        // The title may be bound after the success callback, so an empty text is turned into null
        // to keep await polling.
        assertEquals("Ad unit-n", RtbTestEnv.await { view.findViewById<TextView>(R.id.title).text.toString().ifEmpty { null } })
        assertEquals("local", view.findViewById<TextView>(R.id.sponsored).text.toString())
        // The request found for each prefix must carry the auction in its query: the win notice,
        // the event tracker and the impression.
        assertTrue(RtbTestEnv.hit("/win").startsWith("/win?auction="))
        assertTrue(RtbTestEnv.hit("/track/event").startsWith("/track/event?auction="))
        assertTrue(RtbTestEnv.hit("/track/imp?").startsWith("/track/imp?auction="))

        view.findViewById<View>(R.id.click_area).performClick()
        // The click starts the landing URL unchanged, so the started intent's data equals it
        // exactly.
        assertEquals(landing, shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(RtbTestEnv.hit("/track/click").startsWith("/track/click?auction="))
    }

    @Test
    fun bannerShowsItsAdOnAttachAndLoaderMapsTheAssets() {
        val banner = BannerView(activity).apply { setAdSize(BannerView.BANNER_SIZE_MEDIUM) }
        var loaded: Boolean? = null
        banner.loadAd("unit-b", object : BannerView.OnAdLoadListener {
            override fun onAdLoadSuccess() { loaded = true }
            override fun onAdLoadFail() { loaded = false }
        })
        // The banner loads while detached and is only then set as content; attaching it is what
        // puts the ad into its container.
        assertEquals(true, RtbTestEnv.await { loaded })
        activity.setContentView(banner)
        val shown = banner.findViewById<android.view.ViewGroup>(R.id.container).getChildAt(0)
        assertTrue(shown is NativeBannerView)
        assertTrue(RtbTestEnv.hit("/win").contains("imp=1"))

        var ad: NativeAd? = null
        // A loader with no view: the ad's fields are read directly, to check how the bid's assets
        // map to title, icon and click URL.
        NativeLoader(activity).loadNativeAd("unit-l", object : NativeLoader.NativeLoadListener {
            override fun onLoadSuccess(nativeAd: NativeAd) { ad = nativeAd }
            override fun onLoadFail() {}
        })
        val nativeAd = RtbTestEnv.await { ad }
        assertEquals("Ad unit-l", nativeAd.title)
        // Both URLs are built on the server's base URL, so the bid's asset links point back at the
        // local server.
        assertEquals(RtbTestEnv.server.url() + "img/50x50.png", nativeAd.iconUrl)
        assertEquals(RtbTestEnv.server.url() + "landing?tag=unit-l", nativeAd.clickUrl)

        // a banner already on screen shows the ad when it arrives
        val attached = BannerView(activity)
        activity.setContentView(attached)
        // This banner is attached before it loads and has no listener, so its container's first
        // child is polled until the ad arrives.
        attached.loadAd("unit-a")
        assertTrue(RtbTestEnv.await { attached.findViewById<android.view.ViewGroup>(R.id.container).getChildAt(0) } is NativeBannerView)
    }

    @Test
    fun emptyOrBrokenBidsFailTheLoad() {
        // Each query changes how the server answers the bid, and all three loaders are run again
        // against each answer.
        for (query in listOf("noseat=1", "broken=1")) {
            MvsAdManager.instance.rtbUrls.apply { clear(); add(RtbTestEnv.server.url() + "openrtb2/bid?fill=native&" + query) }
            // Keyed by loader, so the wait below ends once each of the three has reported at least
            // once.
            val results = HashMap<String, Boolean>()
            DefaultNativeView(activity).loadAd("unit-n", object : DefaultNativeView.OnAdLoadListener {
                override fun onAdLoadSuccess() { results["view"] = true }
                override fun onAdLoadFail() { results["view"] = false }
            })
            NativeLoader(activity).loadNativeAd("unit-l", object : NativeLoader.NativeLoadListener {
                override fun onLoadSuccess(nativeAd: NativeAd) { results["loader"] = true }
                override fun onLoadFail() { results["loader"] = false }
            })
            val banner = BannerView(activity)
            banner.loadAd("unit-b", object : BannerView.OnAdLoadListener {
                override fun onAdLoadSuccess() { results["banner"] = true }
                override fun onAdLoadFail() { results["banner"] = false }
            })
            // Waits until every loader has reported, whatever the outcome.
            RtbTestEnv.await { results.takeIf { it.size == 3 } }
            assertEquals(false, results["view"])
            assertEquals(false, results["loader"])
            // the broken native markup is only read when the banner is shown, which must not throw
            activity.setContentView(banner)
            // With broken markup the banner's result is not asserted, only that showing it does
            // not throw; with noseat=1 the banner must fail like the others.
            if (query == "noseat=1") assertEquals(false, results["banner"])
        }
    }
}
