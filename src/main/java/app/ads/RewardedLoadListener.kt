/*
 * Stores a successfully loaded reward ad on the owning provider before reporting true, and reports
 * false on failure.
 */
package app.ads

import ads.RewardLoadCallback
import reward.RewardAd

internal class RewardedLoadListener(
    private val callback: RewardLoadCallback,
    private val provider: MobAdProvider
) : RewardAd.AdLoadListener {

    override fun onAdLoaded(ad: RewardAd) {
        provider.rewardAd = ad
        callback.invoke(true)
    }

    override fun onAdFailedToLoad() {
        callback.invoke(false)
    }
}
