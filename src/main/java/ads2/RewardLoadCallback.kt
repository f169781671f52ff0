/*
 * Bridges a reward ad load to a Boolean callback, storing the loaded RewardAd on the provider's
 * rewardAd before reporting success.
 */
package ads2

import com.melrenia.rtb.ad.reward.RewardAd

class RewardLoadCallback(val callback: (Boolean) -> Unit, val provider: AdxAdProvider) :
    RewardAd.RewardAdLoadCallback {
    override fun onAdFailedToLoad() {
        callback(false)
    }

    override fun onAdLoaded(ad: RewardAd) {
        provider.rewardAd = ad
        callback(true)
    }
}
