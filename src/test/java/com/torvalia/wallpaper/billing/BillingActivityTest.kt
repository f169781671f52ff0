/*
 * Checks the weekly subscription screen. It must show the weekly price, a buy attempt must end
 * without VIP, buying without product details must only show a toast, and a row must bind when it
 * has no subtitle. VIP status is read from the vip_weekly preference, which stays false in every
 * test.
 */
package com.torvalia.wallpaper.billing

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.BillingItemBindingImpl
import app.wallpaper.support.PrefsHelper
import billing.BillingManager
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BillingActivityTest {

    /**
     * Reads the VIP flag from the app's preferences.
     */
    private fun isVip() = PrefsHelper.getPrefs(RuntimeEnvironment.getApplication()).getBoolean("vip_weekly", false)

    @Test
    fun showsTheWeeklyPriceAndBuyingEndsUnpaid() {
        val activity = Robolectric.buildActivity(BillingActivity::class.java).setup().get()
        val week = activity.getString(R.string.weekly_pay)
        // The price arrives with the product details, so the text is polled until it reads the
        // price followed by the weekly label.
        waitUntil { activity.binding.tipsText.text.toString() == "$2.99 / $week" }

        activity.binding.buyButton.performClick()
        // loading turning false marks the end of the purchase flow.
        waitUntil { activity.viewModel.loading.value == false }
        assertFalse(isVip())

        // the main screens' check on resume finds no purchase either
        runBlocking { BillingManager.instance!!.checkAndAcknowledge() }
        assertFalse(isVip())
        activity.binding.closeButton.performClick()
        assert(activity.isFinishing)
    }

    @Test
    fun buyingWithoutProductDetailsOnlySaysTheStoreIsUnavailable() {
        val activity = Robolectric.buildActivity(BillingActivity::class.java).setup().get()
        waitUntil { activity.viewModel.hasDetails.value == true }
        // Forces the no-details case once the details have loaded.
        activity.viewModel.hasDetails.value = false
        activity.binding.buyButton.performClick()
        assertEquals(activity.getString(R.string.unpay_tips), ShadowToast.getTextOfLatestToast())
        assertFalse(isVip())
    }

    @Test
    fun aRowWithoutASubtitleBindsWithTheWallpaperIcon() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // Inflates the row layout with no parent and binds only a title.
        val row = DataBindingUtil.inflate<BillingItemBindingImpl>(inflater, R.layout.layout_billing_item, null, false)
        row.setTitle("Remove ads")
        row.executePendingBindings()
        assertEquals("Remove ads", row.titleText.text.toString())
        // The icon still has a drawable when no subtitle is set.
        assertNotNull(row.iconView.drawable)
    }
}
