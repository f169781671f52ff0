/*
 * Tests the settings-side screens. The policy screen hands off to a custom tab and finishes. Main
 * screen A's back press leads to the exit screen, tested both with VIP set and without it. Main
 * screen B's drawer items launch share, mail, market and policy intents. Each test starts the
 * local servers through Servers.up() in @Before. Robolectric records started activities in order,
 * so each check reads nextStartedActivity right after the click that caused it. The exit test
 * wires two activities by hand: the intent main starts for a result is used to build ExitActivity,
 * and that activity's result code is fed back to main.
 */
package com.torvalia.wallpaper.setting

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import app.wallpaper.support.PrefsHelper
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.ExitActivity
import com.torvalia.wallpaper.MainActivity
import com.torvalia.wallpaper.MainActivityB
import com.torvalia.wallpaper.Servers
import com.torvalia.wallpaper.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolicyExitTest {
    @Before
    fun serverUp() = Servers.up()

    @Test
    fun policyOpensThePolicyPageInACustomTab() {
        val activity = Robolectric.buildActivity(PolicyActivity::class.java).setup().get()
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(activity.getString(R.string.policy_url), tab.dataString)
        // The session extra is what marks a custom tabs intent, as opposed to a plain browser view
        // intent.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnMainScreenAOpensTheExitScreenWhichShowsNoAdForVipAndExits() {
        // commit() writes before returning, so the VIP flag is in place before MainActivity is
        // built and reads it.
        PrefsHelper.getPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean("vip_weekly", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressed()
        val request = shadowOf(main).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(ExitActivity::class.java, request.intent).setup().get()
        // With vip_weekly set, no ad view is added to the banner layout.
        assertEquals(0, activity.findViewById<LinearLayout>(R.id.bannerLayout).childCount)
        activity.findViewById<TextView>(R.id.exit).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        // Hands ExitActivity's RESULT_OK back to main as the answer to its request, which must
        // make main finish as well.
        shadowOf(main).receiveResult(request.intent, shadowOf(activity).resultCode, null)
        assertTrue(main.isFinishing)
    }

    @Test
    fun exitScreenShowsANativeAdToOthers() {
        val activity = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        // The native ad arrives asynchronously; once bannerLayout holds one child the ad tip label
        // must be visible.
        waitUntil { activity.findViewById<LinearLayout>(R.id.bannerLayout).childCount == 1 }
        assertEquals(android.view.View.VISIBLE, activity.findViewById<TextView>(R.id.ad_tip).visibility)
    }

    @Test
    fun drawerSharesTheAppMailsFeedbackRatesAndOpensThePolicy() {
        val main = Robolectric.buildActivity(MainActivityB::class.java).setup().get()
        val shadow = shadowOf(main)
        main.binding.shareLayout.performClick()
        // Share and feedback wrap their intents in a chooser, so the real intent is read from its
        // EXTRA_INTENT.
        val share = shadow.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(main.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT))
        main.binding.feedbackLayout.performClick()
        val mail = shadow.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        main.binding.rateLayout.performClick()
        // Rate opens the market details page for this package directly, with no chooser around it.
        assertEquals("market://details?id=" + main.packageName, shadow.nextStartedActivity.dataString)
        main.binding.policyLayout.performClick()
        assertEquals(PolicyActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }
}
