/*
 * Checks the gate in front of MvsApp.showAppOpenAd. It must refuse when there is no activity, for
 * a weekly VIP, right after an ad click and right after a show, and must show when the last close
 * was 31 s ago. The AdConfig flags are set for the test and set back to false at its end.
 */
package com.torvalia.wallpaper

import ads.AdConfig
import ads.AppOpenLoader
import ads.InterstitialAdState
import ads.ShowCallback
import android.app.Activity
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppOpenGateTest {
    /**
     * Records the callbacks in order, so a whole show can be compared as one list.
     */
    class Events : ShowCallback {
        val list = arrayListOf<String>()
        override fun onShown() { list += "shown" }
        override fun onClosed() { list += "closed" }
        override fun onFailed() { list += "failed" }
    }

    private fun show(activity: Activity?): List<String> {
        val events = Events()
        MvsApp.showAppOpenAd(activity, events)
        // Runs the pending main-looper work, so callbacks posted by the show arrive before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle()
        return events.list
    }

    @Test
    fun appOpenAdIsRefusedForVipRecentAdsOrNoActivityAndShownOtherwise() {
        AdConfig.adxClose = true
        AdConfig.adsClose = true
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppOpenLoader.getInstance().loadAll(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val state = InterstitialAdState.get()
        val prefs = activity.getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)

        assertEquals(listOf("failed"), show(null))
        prefs.edit().putBoolean("vip_weekly", true).commit()
        assertEquals(listOf("failed"), show(activity))
        prefs.edit().putBoolean("vip_weekly", false).commit()
        state.lastClickTime = System.currentTimeMillis()
        assertEquals(listOf("failed"), show(activity))
        state.lastClickTime = 0
        // Clears the click time and puts the last close 31 s back, which lets the next show
        // through.
        state.lastCloseTime = System.currentTimeMillis() - 31_000

        assertEquals(listOf("shown", "closed"), show(activity))
        // that show starts a new interval
        assertEquals(listOf("failed"), show(activity))
        AdConfig.adxClose = false
        AdConfig.adsClose = false
    }
}
