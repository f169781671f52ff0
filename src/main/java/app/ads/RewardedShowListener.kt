package app.ads

import reward.RewardAd2
import wallpaper.detail.RewardAdCallback

internal class RewardedShowListener(
    private val callback: RewardAdCallback
) : RewardAd2.AdEventListener {

    override fun onAdDisplay() {
        callback.onClosed()
    }

    override fun onAdHidden() {
        callback.onShown()
    }

    override fun onReward() {
        callback.onReward()
    }

    fun onRewardDismissed() {
        callback.onFailed()
    }

    override fun onClick() {}
}
