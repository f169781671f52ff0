/*
 * Loads one house ad for a rewarded placement, shows it in the ads-library reward screen and
 * passes that screen's progress to a listener. loadRewardAdData creates the ad, sets its place id
 * and load listener, and calls loadAd, which fetches on the IO dispatcher and reports back on the
 * main thread. show needs a finished load: it registers the ad on the EventBus and starts the
 * reward activity with the ad, place id and rewardId. ScreenEvents with that rewardId become
 * listener calls until status 3 unregisters the ad.
 */
package reward

import android.app.Activity
import android.content.Context
import android.content.Intent

import app.ads.RewardedShowListener

import base.BaseAd

import com.melrenia.ads_library.ad.reward.AdsRewardActivity
import com.melrenia.ads_library.model.AdsResultData

import events.ScreenEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import repository.AdsRepository

import java.util.UUID

class RewardAd(val context: Context) : BaseAd() {

    var listener: AdLoadListener? = null

    var eventListener: AdEventListener? = null

    var adData: AdsResultData? = null

    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Random for each instance, so events from another RewardAd's screen are dropped by
     * onGetAdStatus.
     */
    var rewardId = UUID.randomUUID().toString()

    fun show(activity: Activity, showListener: RewardedShowListener) {
        if (null == adData) {
            showListener.onShowFailed()
            return
        }
        eventListener = showListener
        // EventBus throws when a subscriber registers twice, so a second show keeps the existing
        // subscription.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val intent = Intent(activity, AdsRewardActivity::class.java)
        intent.putExtra("ad_data", adData)
        // Needs placeId set to a String, as loadRewardAdData does; otherwise the cast throws.
        intent.putExtra("ad_place_id", placeId as String)
        intent.putExtra("ad_reward_id", rewardId)
        activity.startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetAdStatus(event: ScreenEvent) {
        if (event.rewardId != rewardId) {
            return
        }
        when (event.status) {
            1 -> {
                eventListener?.onAdDisplay()
            }

            2 -> {
                eventListener?.onClick()
            }

            3 -> {
                eventListener?.onAdClosed()
                // Only a close ends the subscription, so a later show can register this ad again.
                EventBus.getDefault().unregister(this)
            }

            4 -> {
                eventListener?.onReward()
            }
        }
    }

    fun loadAd() {
        scope.launch {
            val bean = withContext(Dispatchers.IO) {
                AdsRepository().fetchAds(context, 1)
            }
            if (null == bean) {
                listener?.onAdFailedToLoad()
                return@launch
            }
            // A null or empty data list fails the load, the same as no response.
            val dataSource: AdsResultData? = bean.data?.takeIf { it.isNotEmpty() }?.get(0)
            if (null == dataSource) {
                listener?.onAdFailedToLoad()
                return@launch
            }
            adData = dataSource
            listener?.onAdLoaded(this@RewardAd)
        }
    }

    companion object {
        @JvmStatic
        fun loadRewardAdData(context: Context, adId: String, listener: AdLoadListener) {
            val ad = RewardAd(context)
            ad.placeId = adId
            ad.listener = listener
            ad.loadAd()
        }
    }

    interface AdLoadListener {

        fun onAdLoaded(ad: RewardAd)

        fun onAdFailedToLoad()
    }

    interface AdEventListener {

        fun onAdClosed()

        fun onAdDisplay()

        fun onClick()

        fun onReward()
    }
}
