/*
 * Loads an interstitial through BaseFullScreenAd and passes the result to the caller's callback.
 * load is the only way to create one: it builds the ad, stores the callback, then starts loadAd
 * with the interstitial type. getAdIntent points at InstlActivity.
 */
package com.melrenia.rtb.ad.instl

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.melrenia.rtb.ad.AdConstants.AD_TYPE_INSTL
import com.melrenia.rtb.ad.BaseFullScreenAd

class InstlAd private constructor(context: Context, adUnitId: String) :
    BaseFullScreenAd(context, adUnitId) {

    interface InstlAdLoadCallback {

        fun onAdFailedToLoad()

        fun onAdLoaded(ad: InstlAd)
    }

    private var callback: InstlAdLoadCallback? = null

    override fun onAdLoaded() {
        callback?.onAdLoaded(this)
    }

    override fun onAdFailedToLoad() {
        callback?.onAdFailedToLoad()
    }

    override fun getAdIntent(activity: Activity): Intent {
        return Intent(activity, InstlActivity::class.java)
    }

    override fun onAdLoad() {

    }

    companion object {
        fun load(context: Context, adUnitId: String, callback: InstlAdLoadCallback) {
            val instlAd = InstlAd(context, adUnitId)
            // Stored before loadAd so that any result sent to the overrides finds the callback.
            instlAd.callback = callback
            instlAd.loadAd(AD_TYPE_INSTL)
        }
    }
}
