/*
 * Passes reward ad display, close and reward events one-to-one to a RewardShowCallback; clicks are
 * ignored.
 */
package app.ads

import reward.RewardAd
import ads.RewardShowCallback

class RewardedShowListener(
    private val callback: RewardShowCallback
) : RewardAd.AdEventListener {

    override fun onAdDisplay() {
        callback.onShown()
    }

    override fun onAdClosed() {
        callback.onClosed()
    }

    override fun onReward() {
        callback.onReward()
    }

    fun onShowFailed() {
        callback.onFailed()
    }

    override fun onClick() {}
}
