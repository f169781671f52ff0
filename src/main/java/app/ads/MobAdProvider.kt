/*
 * Connects one ad unit id to the BaseAd contract for interstitial, banner, app-open and reward
 * ads. Each load method builds the library's ad object, keeps it only when the library reports
 * success, and then passes true or false to the caller. The matching show*Impl method casts that
 * stored object back to its type and forwards display events to the caller's callback. It returns
 * false if the cast or the show call throws. Interstitial and app-open ads write the same close
 * and click timestamps in InterstitialAdState. isBlocked simply mirrors AdConfig.adsClose.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.melrenia.ads_library.AdsSize
import ads.AdConfig
import ads.BaseAd
import ads.RewardLoadCallback
import ads.ShowCallback
import app.ads2.AppOpenAd
import ads.InterstitialAdState
import ads.RewardShowCallback
import banner.BannerAd
import interstitial.InterstitialAd
import reward.RewardAd

class MobAdProvider(adId: String) : BaseAd(adId) {
    /**
     * Read only when loadNativeAd runs, so changing it affects later banner loads, not a banner
     * already loaded.
     */
    var bannerSize = AdsSize.SIZE_MEDIUM

    override val isBlocked: Boolean
        get() = AdConfig.adsClose

    override fun loadInterAd(context: Context, callback: (Boolean) -> Unit) {
        // Built on the application context, so the stored ad keeps no reference to the caller's
        // context; the listener is attached before loading starts.
        val interstitial = InterstitialAd(context.applicationContext).apply {
            adUnitId = this@MobAdProvider.adId
            loadListener = object: InterstitialAd.LoadListener {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // The ad is stored before callback(true), so a caller may show it straight
                    // from inside the callback.
                    interAd = ad
                    callback(true)
                }

                override fun onAdFailedToLoad() {
                    callback(false)
                }
            }
        }
        InterstitialAd.loadInterstitialAd(interstitial)
    }

    override fun loadNativeAd(context: Context, callback: (Boolean) -> Unit) {
        val banner = BannerAd(context).apply {
            // Small, medium and large map to themselves; any other size value falls back to
            // medium.
            setAdSize(when(bannerSize) {
                AdsSize.SIZE_SMALL -> AdsSize.SIZE_SMALL
                AdsSize.SIZE_MEDIUM -> AdsSize.SIZE_MEDIUM
                AdsSize.SIZE_LARGE -> AdsSize.SIZE_LARGE
                else -> AdsSize.SIZE_MEDIUM
            })
        }
        val listener = object: BannerAd.LoadListener {
            override fun onAdLoadFail() {
                callback(false)
            }

            override fun onAdLoadSuccess() {
                // Assigned only on success, so a failed load leaves any earlier nativeView in
                // place.
                nativeView = banner
                callback(true)
            }
        }
        // Unlike the other loaders, the ad id is passed to the load call instead of being set on
        // the ad object.
        BannerAd.loadBannerAd(banner, listener, adId)
    }

    override fun loadOpenAd(context: Context, callback: (Boolean) -> Unit) {
        val appOpen = AppOpenAd(context.applicationContext).apply {
            placeId = this@MobAdProvider.adId
            listener = object: AppOpenAd.Listener {
                override fun onAdLoaded(ad: AppOpenAd) {
                    openAd = ad
                    callback(true)
                }

                override fun onAdFailedToLoad() {
                    callback(false)
                }
            }
        }
        AppOpenAd.loadAppOpenAd(appOpen)
    }

    /**
     * Only the Activity's application context reaches the library; RewardedLoadListener stores the
     * loaded ad on this provider before reporting.
     */
    override fun fetchRewardAd(context: Activity, callback: RewardLoadCallback) {
        RewardAd.loadRewardAdData(
            context.applicationContext,
            this.adId,
            RewardedLoadListener(callback, this@MobAdProvider)
        )
    }

    /**
     * True means only that show was called; whether the ad actually displayed arrives later
     * through callback. An ad of any other type throws ClassCastException, which is caught and
     * gives false.
     */
    override fun showInterAdImpl(context: Activity, ad: Any, callback: ShowCallback): Boolean {
        return try {
            val interstitial = ad as InterstitialAd
            interstitial.show(
                context,
                object : InterstitialAd.ShowListener {
                    override fun onAdHidden() {
                        // App-open closes write this same field, so both ad kinds share one
                        // last-close time.
                        InterstitialAdState.get().lastCloseTime = System.currentTimeMillis()
                        callback.onClosed()
                    }

                    override fun onAdDisplay() {
                        callback.onShown()
                    }

                    override fun onShowFailed() {
                        callback.onFailed()
                    }

                    override fun onClick() {
                        // A click only updates lastClickTime; the ShowCallback is not told about
                        // it.
                        InterstitialAdState.get().lastClickTime = System.currentTimeMillis()
                    }
                })
            true
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Works like showInterAdImpl, but for the AppOpenAd stored by loadOpenAd.
     */
    override fun showOpenAdImpl(context: Activity, ad: Any, callback: ShowCallback): Boolean {
        return try {
            val appOpen = ad as AppOpenAd
            appOpen.show(
                context,
                object : AppOpenAd.ShowListener {
                    override fun onAdHidden() {
                        InterstitialAdState.get().lastCloseTime = System.currentTimeMillis()
                        callback.onClosed()
                    }

                    override fun onAdDisplay() {
                        callback.onShown()
                    }

                    override fun onShowFailed() {
                        callback.onFailed()
                    }

                    override fun onClick() {
                        InterstitialAdState.get().lastClickTime = System.currentTimeMillis()
                    }
                })
            true
        } catch (ex: Exception) {
            false
        }
    }

    override fun showRewardAdImpl(context: Activity, ad: Any, callback: RewardShowCallback): Boolean {
        return try {
            val rewardAd = ad as RewardAd
            rewardAd.show(
                context,
                RewardedShowListener(callback)
            )
            true
        } catch (ex: Exception) {
            // Grant the reward when the ad cannot be shown
            callback.onReward()
            // The caller therefore gets onReward and a false result together.
            false
        }
    }
}
