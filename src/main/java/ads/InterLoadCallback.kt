/*
 * Handles an interstitial load answer: forwards and logs the result, then clears the provider's
 * loading flag and drops every pending runnable on its handler, including the loadAll timeout.
 */
package ads

import app.playback.AdLog

class InterLoadCallback(private val unit: BaseAd, private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            callback(true)
            AdLog.log("--- inter ${unit.adId} load succ")
        } else {
            callback(false)
            AdLog.log("--- inter ${unit.adId} load fail")
        }
        unit.loading = false
        unit.handler.removeCallbacksAndMessages(null)
    }
}
