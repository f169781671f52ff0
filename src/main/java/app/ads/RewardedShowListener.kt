package app.ads

import reward.RewardAd2
import ads.RewardShowCallback

class RewardedShowListener(
    private val callback: RewardShowCallback
) : RewardAd2.AdEventListener {

    override fun onAdDisplay() {
        callback.onShown()
    }

    override fun onAdClosed() {
        callback.onClosed()
    }

    override fun onReward() {
        callback.onReward()
    }

    fun onRewardDismissed() {
        callback.onFailed()
    }

    override fun onClick() {}
}
