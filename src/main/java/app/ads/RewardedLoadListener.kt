package app.ads

import ads.RewardLoadCallback
import reward.RewardAd2

internal class RewardedLoadListener(
    private val callback: RewardLoadCallback,
    private val provider: MobAdProvider
) : RewardAd2.AdLoadListener {

    override fun onAdLoaded(ad: RewardAd2) {
        provider.rewardAd = ad
        callback.invoke(true)
    }

    override fun onAdFailedToLoad() {
        callback.invoke(false)
    }
}
