/*
 * Adapts AppLovin MAX app-open, rewarded, interstitial, banner and native ads to BaseAd's load and
 * show hooks. Each load method builds an SDK ad object, attaches a listener and calls loadAd. The
 * listener reports the outcome through the caller's callback and, only on success, stores the ad
 * in a BaseAd field (openAd, interAd, rewardAd or nativeView). Each show method stores the
 * caller's ShowCallback in a field before calling showAd, so later display, close and failure
 * events reach it, and the close event clears it. App-open and interstitial close and click times
 * go to InterstitialAdState, and native loaders stay alive until a later hand-off destroys them.
 */
package ads3

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.melrenia.rtb.util.DpUtil
import ads.AdConfig
import ads.BaseAd
import ads.InterstitialAdState
import ads.RewardLoadCallback
import ads.RewardShowCallback
import ads.ShowCallback
import app.playback.AdLog

/**
 * Applovin Max 广告提供方
 */

class MaxAdProvider(adId: String) : BaseAd(adId) {

    /**
     * Banner view, created on the first banner load and reused by later ones; each load replaces
     * its listener.
     */
    private var adView: MaxAdView? = null

    // 1: banner, 2: native
    private var adType = 2

    /**
     * The provider reports itself blocked whenever AdConfig.applovinClose is set.
     */
    override val isBlocked: Boolean
        get() = AdConfig.applovinClose

    /**
     * Set by showOpenAdImpl and read by the app-open listener; it is cleared only when the ad is
     * hidden, not when display fails.
     */
    private var appOpenCallback: ShowCallback? = null
    /**
     * The app-open ad is built on the application context rather than on any Activity.
     */
    override fun loadOpenAd(context: Context, callback: (Boolean) -> Unit) {
        val appOpenAd = MaxAppOpenAd(adId, context.applicationContext)
        appOpenAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                // openAd is assigned only on success, so a failed load leaves its earlier value in
                // place.
                openAd = appOpenAd
                callback.invoke(true)
            }

            override fun onAdDisplayed(ad: MaxAd?) {
                // 当打开广告展示时调用此回调
                appOpenCallback?.onShown()
            }

            override fun onAdHidden(ad: MaxAd?) {
                // The close time goes to the same InterstitialAdState field that the interstitial
                // listener writes.
                InterstitialAdState.get().lastCloseTime = System.currentTimeMillis()
                appOpenCallback?.onClosed()
                appOpenCallback = null
            }

            override fun onAdClicked(ad: MaxAd?) {
                // 当广告被点击时调用此回调
                InterstitialAdState.get().lastClickTime = System.currentTimeMillis()
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                // 当应用程序打开广告加载失败时调用此回调
                callback.invoke(false)
                // The callback fires even when error is null; only the log line depends on it.
                error?.let {
                    AdLog.log("--- open max fail: ${it.code}, ${it.message}")
                }
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                // 当应用程序打开广告显示失败时调用此回调
                appOpenCallback?.onFailed()
            }
        })
        appOpenAd.loadAd()
    }

    /**
     * Returns false without keeping the callback when the ad is not ready. A loadedAd of any other
     * type throws in the cast and also yields false.
     */
    override fun showOpenAdImpl(activity: Activity, loadedAd: Any, callback: ShowCallback): Boolean {
        return try {
            val maxAppOpenAd = loadedAd as MaxAppOpenAd
            if (maxAppOpenAd.isReady) {
                appOpenCallback = callback
                maxAppOpenAd.showAd()
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Public because RewardedAdListener reads and clears it while the rewarded ad is showing.
     */
    var rewardCallback: RewardShowCallback? = null
    /**
     * No result is returned here; RewardedAdListener stores the ad in rewardAd and answers
     * callback once loading ends.
     */
    override fun fetchRewardAd(activity: Activity, callback: RewardLoadCallback) {
        val maxRewardedAd = MaxRewardedAd.getInstance(adId, activity)
        maxRewardedAd.setListener(RewardedAdListener(this, maxRewardedAd, callback))
        maxRewardedAd.loadAd()
    }

    /**
     * There is no isReady check, so true means showAd was called, not that the ad appeared; a
     * display failure arrives later through onFailed.
     */
    override fun showRewardAdImpl(activity: Activity, loadedAd: Any, callback: RewardShowCallback): Boolean {
        return try {
            val rewardedAd = loadedAd as MaxRewardedAd
            rewardCallback = callback
            rewardedAd.showAd()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Holds the caller of showInterAdImpl until the ad is hidden or fails to display.
     */
    private var interstitialCallback: ShowCallback? = null
    override fun loadInterAd(context: Context, callback: (Boolean) -> Unit) {
        // A non-Activity context, such as an application context, fails the cast and takes the
        // early branch below, reporting false before any ad is created.
        val activity = try {
            context as Activity
        } catch (e: Exception) {
            null
        }
        if (activity == null) {
            callback.invoke(false)
            Log.e("apps_ad", "--- applovin max inter ad need context is Activity!!! ")
            return
        }
        val interstitialAd = MaxInterstitialAd(adId, activity)
        interstitialAd.setListener(object : MaxAdListener {
            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                interstitialCallback?.onFailed()
                interstitialCallback = null
            }

            override fun onAdDisplayed(ad: MaxAd?) {
                interstitialCallback?.onShown()
            }

            override fun onAdHidden(ad: MaxAd?) {
                InterstitialAdState.get().lastCloseTime = System.currentTimeMillis()
                interstitialCallback?.onClosed()
                interstitialCallback = null
            }

            override fun onAdClicked(ad: MaxAd?) {
                InterstitialAdState.get().lastClickTime = System.currentTimeMillis()
            }

            override fun onAdLoaded(ad: MaxAd?) {
                // interAd is assigned only on a successful load.
                interAd = interstitialAd
                callback.invoke(true)
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                callback.invoke(false)
                AdLog.log("--- inter max fail: ${error?.code}, ${error?.message}")
            }
        })
        interstitialAd.loadAd()
    }

    /**
     * The cast smart-casts loadedAd, so showAd needs no second cast, and a wrong type ends in the
     * catch and returns false. The callback is stored before showAd, so an early onAdDisplayed
     * still finds it.
     */
    override fun showInterAdImpl(activity: Activity, loadedAd: Any, callback: ShowCallback): Boolean {
        return try {
            (loadedAd as MaxInterstitialAd)
            interstitialCallback = callback
            loadedAd.showAd()
            return true
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Loader behind the latest native view that getNativeView has not yet handed out.
     */
    private var nativeLoader: MaxNativeAdLoader? = null
    override fun loadNativeAd(context: Context, callback: (Boolean) -> Unit) {
        // adType starts at 2, so the native branch runs unless adType is changed to 1.
        if (adType == 1) { // 广告1 Banner
            if (adView == null) {
                val adView = MaxAdView(adId, context.applicationContext)
                this.adView = adView
            }
            adView?.setListener(object : MaxAdViewAdListener {
                override fun onAdLoaded(ad: MaxAd?) {
                    // The banner view fills nativeView, the same field the native branch fills.
                    nativeView = adView
                    callback.invoke(true)
                }

                override fun onAdDisplayed(ad: MaxAd?) {

                }

                override fun onAdHidden(ad: MaxAd?) {

                }

                override fun onAdClicked(ad: MaxAd?) {

                }

                override fun onAdExpanded(ad: MaxAd?) {

                }

                override fun onAdCollapsed(ad: MaxAd?) {

                }

                override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                    callback.invoke(false)
                }

                override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {

                }

            })

            // The banner is 50 dp tall, full width and centred, with the dp value converted to
            // pixels for this context.
            val height = DpUtil.dp2px(context, 50)
            try {
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
                params.gravity = Gravity.CENTER
                adView?.layoutParams = params
            } catch (e: Exception) {
                e.printStackTrace()
            }
            adView?.setBackgroundColor(Color.WHITE)
            adView?.loadAd()
        } else { // 广告2 native
            // A fresh loader is made on each call and kept only if it loads.
            val nativeAdLoader = MaxNativeAdLoader(adId, context)/* Initialize the loader */
            nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                    /* Ad successfully loaded */
                    nativeLoader?.destroy() // we need destroy prev
                    // The new loader stays alive so its view keeps working after it is handed out.
                    nativeLoader = nativeAdLoader
                    nativeView = nativeAdView
                    callback(true)
                }

                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                    /* Ad failed to load */
                    callback(false)
                    error.let {
                        AdLog.log("--- native max fail: $adUnitId, ${it.code}, ${it.message}")
                    }
                }

                override fun onNativeAdClicked(ad: MaxAd) {
                    /* Ad clicked */
                }
            })
            nativeAdLoader.loadAd()

        }
    }

    /**
     * Loader whose view the previous getNativeView call handed out, kept until the next call
     * replaces it.
     */
    private var previousNativeLoader: MaxNativeAdLoader? = null
    /**
     * Each call moves the loaders one step. For example, when loader A's view is taken, A becomes
     * previousNativeLoader; when B's view is taken next, A is destroyed and B takes its place. The
     * view itself comes from BaseAd.
     */
    override fun getNativeView(): View? {
        previousNativeLoader?.destroy()
        previousNativeLoader = nativeLoader
        nativeLoader = null
        return super.getNativeView()
    }

}
