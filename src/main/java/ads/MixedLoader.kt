/*
 * Shows the first ready ad across providers in AdConfig.adTypes order, each through its own show
 * call, and reports it. onFailed fires only if none showed, before loadAll refills open ads.
 */
package ads

import android.app.Activity
import util.AdNetworkKeys

/**
 * Loader for open ads.
 */
abstract class MixedLoader : AdLoader(AD_TYPE_OPEN) {

    fun showAd(activity: Activity, callback: ShowCallback) {
        var shown = false
        for (adType in AdConfig.adTypes) {
            // Ids without a mapped provider count as not shown.
            shown = when (adType) {
                AdLoader.AD_TYPE_NATIVE -> maxProvider.showOpenAd(activity, callback)
                AdLoader.AD_TYPE_OPEN -> adxProvider.showInterAd(activity, callback)
                AdLoader.AD_TYPE_MOB -> mobProvider.showOpenAd(activity, callback)
                else -> false
            }
            if (shown) {
                reportShown(AdNetworkKeys.adIdFor(adType))
                break
            }
        }
        if (!shown) {
            callback.onFailed()
        }
        loadAll(activity)
    }

    final override fun onLoadResult(loadedType: Int) {}
}
