/*
 * Adapts one RTB ad unit to the BaseAd interface for interstitial, banner and reward formats.
 * App-open requests are served by interstitial loading and fail when shown. Each load records the
 * application context and the requested format in appContext and adType. It then passes a listener
 * that stores the loaded ad on the provider and reports success or failure as a Boolean. The show
 * methods cast the stored object to the SDK type and wrap the caller's callback in a full-screen
 * listener. The instance registers itself on the default EventBus when built, so every AdxReqEvent
 * repeats the last recorded load with a callback that ignores the result.
 */
package ads2

import ads.AdConfig
import ads.BaseAd
import ads.InterstitialAdState
import ads.RewardShowCallback
import ads.ShowCallback
import android.app.Activity
import android.content.Context
import com.melrenia.rtb.ad.AdFullScreenCallback
import com.melrenia.rtb.ad.banner.BannerView
import com.melrenia.rtb.ad.instl.InstlAd
import com.melrenia.rtb.ad.reward.RewardAd
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdxAdProvider(adId: String) : BaseAd(adId) {

    class InstlLoadCallback(
        private val callback: (Boolean) -> Unit,
        private val provider: AdxAdProvider
    ) : InstlAd.InstlAdLoadCallback {
        override fun onAdLoaded(ad: InstlAd) {
            // The ad is stored before the callback runs, so a caller that shows on true finds it
            // already in place.
            provider.interAd = ad
            callback(true)
        }

        override fun onAdFailedToLoad() {
            callback(false)
        }
    }

    override fun loadInterAd(context: Context, callback: (Boolean) -> Unit) {
        // Kept so a later AdxReqEvent can reload without a caller; only the most recent format is
        // remembered, so loading a banner after an interstitial makes the timer reload banners.
        appContext = context.applicationContext
        adType = interstitialType
        InstlAd.load(context, adId, InstlLoadCallback(callback, this))
    }

    class BannerLoadListener(
        private val callback: (Boolean) -> Unit,
        private val provider: AdxAdProvider,
        private val bannerView: BannerView
    ) : BannerView.OnAdLoadListener {
        override fun onAdLoadFail() {
            callback(false)
        }

        override fun onAdLoadSuccess() {
            // Only a successfully loaded view replaces nativeView; a failed load leaves the
            // previous banner untouched.
            provider.nativeView = bannerView
            callback(true)
        }
    }

    override fun loadNativeAd(context: Context, callback: (Boolean) -> Unit) {
        appContext = context.applicationContext
        adType = bannerType
        val bannerView = BannerView(context)
        bannerView.loadAd(adId, BannerLoadListener(callback, this, bannerView))
    }

    // The RTB has no app-open format: MixedLoader shows its interstitial instead
    override fun loadOpenAd(context: Context, callback: (Boolean) -> Unit) {
        loadInterAd(context, callback)
    }

    override fun fetchRewardAd(context: Activity, callback: ads.RewardLoadCallback) {
        appContext = context.applicationContext
        adType = rewardType
        RewardAd.load(context.applicationContext, adId, RewardLoadCallback(callback, this))
    }

    /**
     * Result sinks for timer-driven reloads, where no caller waits on the outcome.
     */
    object InstlNoOpCallback : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {}
    }

    object BannerNoOpCallback : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {}
    }

    object RewardNoOpCallback : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {}
    }

    object NativeNoOpCallback : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {}
    }

    class InstlFullScreenCallback(
        private val callback: ShowCallback
    ) : AdFullScreenCallback {
        override fun onAdDisplayFail() {
            callback.onFailed()
        }

        override fun onAdDisplay() {
            callback.onShown()
        }

        override fun onAdHidden() {
            // Close and click times go to the shared InterstitialAdState on every hide and click.
            InterstitialAdState.get().lastCloseTime = System.currentTimeMillis()
            callback.onClosed()
        }

        override fun onClick() {
            InterstitialAdState.get().lastClickTime = System.currentTimeMillis()
        }

        override fun onReward() {
        }
    }

    override fun showInterAdImpl(
        activity: Activity,
        adObject: Any,
        callback: ShowCallback
    ): Boolean {
        // A wrong object type or a throwing show both return false without invoking the callback.
        return try {
            (adObject as InstlAd).show(activity, InstlFullScreenCallback(callback))
            true
        } catch (_: Exception) {
            false
        }
    }

    override fun showOpenAdImpl(
        activity: Activity,
        adObject: Any,
        callback: ShowCallback
    ): Boolean {
        // Always fails: the callback hears onFailed before false is returned.
        callback.onFailed()
        return false
    }

    override fun showRewardAdImpl(
        activity: Activity,
        adObject: Any,
        callback: RewardShowCallback
    ): Boolean {
        return try {
            (adObject as RewardAd).show(activity, RewardFullScreenCallback(callback))
            true
        } catch (_: Exception) {
            callback.onReward()
            false
        }
    }

    private val bannerType = 1
    private val interstitialType = 2
    private val rewardType = 3
    private val nativeType = 4
    private var appContext: Context? = null
    /**
     * This is 0 until the first load, and no when branch matches 0, so timer events that arrive
     * earlier do nothing.
     */
    private var adType: Int = 0

    override val isBlocked: Boolean
        get() = AdConfig.adxClose

    // Reloads the last requested ad type when the timer event arrives
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdReqTimer(event: AdxReqEvent) {
        val context = appContext
        if (context == null) {
            return
        }

        when (adType) {
            bannerType -> {
                loadNativeAd(context, BannerNoOpCallback)
            }

            interstitialType -> {
                loadInterAd(context, InstlNoOpCallback)
            }

            // Calls RewardAd.load directly because fetchRewardAd needs an Activity and a different
            // callback type, while only an application context is kept.
            rewardType -> {
                RewardAd.load(
                    context.applicationContext,
                    adId,
                    RewardLoadCallback(RewardNoOpCallback, this)
                )
            }

            nativeType -> {
                loadOpenAd(context, NativeNoOpCallback)
            }
        }
    }

    init {
        // EventBus throws on a second registration of the same subscriber, so the check keeps
        // construction from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
