/*
 * Creates a rewarded ad through load, which stores the caller's callback before starting the base
 * class's load. The base class's loaded and failed hooks are relayed to that callback, and
 * getAdIntent points display at RewardActivity.
 */
package com.melrenia.rtb.ad.reward

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melrenia.rtb.ad.AdConstants.AD_TYPE_REWARD
import com.melrenia.rtb.ad.BaseFullScreenAd

/**
 * The private constructor leaves load as the only way to get an instance, so callback is always
 * set before loading begins.
 */
class RewardAd private constructor(context: Context, adUnitId: String) : BaseFullScreenAd(context, adUnitId) {
    private var callback: RewardAdLoadCallback? = null

    override fun getAdIntent(activity: Activity): Intent {
        return Intent(activity, RewardActivity::class.java)
    }

    override fun onAdLoad() {
    }

    override fun onAdLoaded() {
        callback?.onAdLoaded(this)
    }

    override fun onAdFailedToLoad() {
        callback?.onAdFailedToLoad()
    }

    interface RewardAdLoadCallback {
        fun onAdLoaded(ad: RewardAd)
        fun onAdFailedToLoad()
    }

    companion object {

        fun load(context: Context, adUnitId: String, callback: RewardAdLoadCallback) {
            val ad = RewardAd(context, adUnitId)
            ad.callback = callback
            ad.loadAd(AD_TYPE_REWARD)
        }
    }
}
