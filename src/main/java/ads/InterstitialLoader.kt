/*
 * Shows the first cached interstitial in AdConfig.adTypes order, reports which provider showed it,
 * refills the cache, and calls onFailed only when no provider showed.
 */
package ads

import android.app.Activity
import util.AdNetworkKeys

/**
 * Loader for interstitial ads.
 */
abstract class InterstitialLoader : AdLoader(AD_TYPE_INTER) {

    fun showInterstitial(activity: Activity, callback: ShowCallback) {
        var shown = false

        for (adType in AdConfig.adTypes) {
            val interItem = getAdById(adType)
            // The `== true` check turns a missing provider into false.
            shown = interItem?.showInterAd(activity, callback) == true
            if (shown) {
                reportShown(AdNetworkKeys.adIdFor(adType))
                break
            }
        }

        loadAll(activity)

        if (!shown) {
            callback.onFailed()
        }
    }

    final override fun onLoadResult(loadedType: Int) {}
}
