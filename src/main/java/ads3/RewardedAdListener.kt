/*
 * Routes MAX rewarded-ad events back to MaxAdProvider. Load results go to the RewardLoadCallback
 * captured at fetch time, and the ad is stored in provider.rewardAd only on success. Display
 * events go to provider.rewardCallback, which is read when each event arrives, so they reach
 * whatever showRewardAdImpl stored last. Hidden and display-failed events clear that field.
 */
package ads3

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import ads.RewardLoadCallback

class RewardedAdListener(
    private val provider: MaxAdProvider,
    private val maxRewardedAd: MaxRewardedAd,
    private val callback: RewardLoadCallback
) : MaxRewardedAdListener {

    // 当广告显示时调用此回调
    override fun onAdDisplayed(maxAd: MaxAd) {
        provider.rewardCallback?.onShown()
    }

    // 当广告被关闭时调用此回调
    override fun onAdHidden(maxAd: MaxAd) {
        provider.rewardCallback?.onClosed()
        provider.rewardCallback = null
    }

    // 广告点击回调
    override fun onAdClicked(maxAd: MaxAd) {
    }

    // 加载回调,当广告加载失败时调用此回调
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        callback.invoke(false)
    }

    // 加载回调,当广告已加载时调用此回调
    override fun onAdLoaded(maxAd: MaxAd) {
        provider.rewardAd = maxRewardedAd
        callback.invoke(true)
    }

    // 当广告显示失败时调用此回调
    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        provider.rewardCallback?.onFailed()
        provider.rewardCallback = null
    }

    // 当用户应该获得了奖励的时候，会被调用
    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
        // The callback is not cleared here, so a later onAdHidden can still call onClosed on it.
        provider.rewardCallback?.onReward()
    }

    // 当视频开始播放时调用此回调
    override fun onRewardedVideoStarted(maxAd: MaxAd?) {

    }

    // 当视频完成播放时调用此回调
    override fun onRewardedVideoCompleted(maxAd: MaxAd?) {

    }

}
