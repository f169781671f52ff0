package ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import app.playback.AdLog

/**
 * Base class for a single ad provider.
 *
 * Handles: loading state, timeout fallback, ad object storage,
 * and the show flow for native, inter and open ads.
 *
 * Subclasses implement:
 * - [loadNativeAd], [loadInterAd], [fetchRewardAd], [loadOpenAd] for network requests
 * - [showInterAdImpl], [showRewardAdImpl], [showOpenAdImpl] for SDK-specific show APIs
 */
abstract class BaseAd(
    @JvmField var adId: String
) {
    /** Native ad view, ready to be added to a layout. */
    var nativeView: Any? = null

    /** Interstitial ad object, ready to show. */
    var interAd: Any? = null

    /** Reward video ad object, ready to show. */
    var rewardAd: Any? = null

    /** Open/splash ad object, ready to show. */
    var openAd: Any? = null

    /** Native views a loader wants kept; set by [NativeAdLoader]. */
    var maxCacheCount: Int = 0

    /** True while an ad load request is in-flight. */
    @JvmField
    var loading: Boolean = false

    /** True if this provider must not load ads. */
    abstract val isBlocked: Boolean

    val handler = Handler(Looper.getMainLooper())


    abstract fun loadInterAd(context: Context, callback: (Boolean) -> Unit)

    abstract fun loadNativeAd(context: Context, callback: (Boolean) -> Unit)

    abstract fun loadOpenAd(context: Context, callback: (Boolean) -> Unit)

    /** Generic inter ad show. Invokes SDK-specific [showInterAdImpl]. */
    fun showInterAd(activity: Activity, callback: ShowCallback): Boolean {
        val ad = interAd ?: return false
        val ok = showInterAdImpl(activity, ad, callback)
        interAd = null
        when (ok) {
            true -> {
                AdLog.log("--- inter $adId show succ")
                InterstitialAdState.get().lastShowTime = System.currentTimeMillis()
            }
            else -> AdLog.log("--- inter $adId show fail")
        }
        return ok
    }

    /** Returns and clears the cached native view. */
    open fun getNativeView(): View? {
        val cached = nativeView ?: return null
        return try {
            val view = cached as View
            nativeView = null
            AdLog.log("--- native $adId view show succ")
            view
        } catch (e: Exception) {
            AdLog.log("--- native $adId view show fail: cast fail")
            null
        }
    }

    /** Generic open/splash ad show. */
    fun showOpenAd(activity: Activity, callback: ShowCallback): Boolean {
        val ad = openAd ?: return false
        val ok = showOpenAdImpl(activity, ad, callback)
        openAd = null
        when (ok) {
            true -> AdLog.log("--- open $adId show succ")
            else -> AdLog.log("--- open $adId show fail")
        }
        return ok
    }

    // --- Reward: template methods ---

    fun loadRewardAd(activity: Activity, callback: RewardCacheLambda) {
        AdLog.log("--- reward $adId start cache")
        if (isBlocked) {
            callback(false)
            return
        }
        when {
            adId.isEmpty() -> callback(false)
            loading -> {
                AdLog.log("--- reward $adId is loading")
                callback(false)
            }
            rewardAd != null -> {
                callback(true)
                AdLog.log("--- reward $adId has cached already !")
            }
            else -> {
                handler.postDelayed({
                    loading = false
                    callback(false)
                }, 3000L)
                loading = true
                fetchRewardAd(activity, RewardLoadCallback(this, callback))
            }
        }
    }

    /**
     * Fetch a reward ad from the configured ad network.
     * Success and failure SHALL invoke [callback].
     */
    abstract fun fetchRewardAd(activity: Activity, callback: RewardLoadCallback)

    /**
     * Show the cached interstitial ad using the SDK's own show API.
     * @return true if the ad was shown, false otherwise.
     */
    abstract fun showInterAdImpl(activity: Activity, ad: Any, callback: ShowCallback): Boolean

    /**
     * Show the cached open ad using the SDK's own show API.
     * @return true if the ad was shown, false otherwise.
     */
    abstract fun showOpenAdImpl(activity: Activity, ad: Any, callback: ShowCallback): Boolean

    /**
     * Show the cached reward ad using the SDK's own show API.
     * @return true if the ad was shown, false otherwise.
     */
    abstract fun showRewardAdImpl(activity: Activity, ad: Any, callback: RewardShowCallback): Boolean
}
