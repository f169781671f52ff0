/*
 * Clears the provider's loading flag, forwards and logs the open-ad load result, then cancels
 * every pending runnable on the provider's handler, including the loadAll timeout.
 */
package ads

import app.playback.AdLog

class OpenLoadCallback(
    private val ad: BaseAd,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        ad.loading = false
        if (success) {
            callback(true)
            AdLog.log("--- open ${ad.adId} load succ")
        } else {
            callback(false)
            AdLog.log("--- open ${ad.adId} load fail")
        }
        ad.handler.removeCallbacksAndMessages(null)
    }
}
