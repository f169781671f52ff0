/*
 * Clears the provider's loading flag, forwards and logs the native load result, then cancels every
 * pending runnable on the provider's handler, including the loadAll timeout.
 */
package ads

import app.playback.AdLog

class NativeLoadCallback(
    private val ad: BaseAd,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        ad.loading = false
        if (success) {
            callback(true)
            AdLog.log("--- native ${ad.adId} load succ")
        } else {
            callback(false)
            AdLog.log("--- native ${ad.adId} load fail")
        }
        ad.handler.removeCallbacksAndMessages(null)
    }
}
