package com.melrenia.ads_library

import android.app.Activity
import android.os.Looper
import app.ads2.AppOpenAd
import cn.phonor.ctsfjdtbzjx.R
import com.melrenia.ads_library.ad.open.AdsOpenActivity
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
    private fun <T> await(block: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun appOpenAdComesFromTheAdsServerAndReportsDisplayAndClose() {
        val server = AdsServer.start()
        val app = RuntimeEnvironment.getApplication()
        AdsManager.instance.hasInit = false
        var init: Boolean? = null
        AdsManager.instance.init(app) { init = it }
        assertTrue(await { init })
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

        val events = ArrayList<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad.show(activity, object : AppOpenAd.ShowListener {
            override fun onShowFailed() { events.add("failed") }
            override fun onAdDisplay() { events.add("display") }
            override fun onAdHidden() { events.add("hidden") }
            override fun onClick() { events.add("click") }
        })
        val screen = Robolectric.buildActivity(AdsOpenActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(app.getString(R.string.app_name), screen.binding.appName.text.toString())
        screen.binding.content.performClick()
        await { events.takeIf { it.size == 2 } }
        assertEquals(listOf("display", "hidden"), events)
        assertTrue(screen.isFinishing)
        server.stop()
    }
}
