package ads

import app.playback.PlaybackLog

class RewardLoadCallback(
    private val ad: BaseAd,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        ad.loading = false
        if (success) {
            callback(true)
            PlaybackLog.log("--- reward ${ad.adId} load succ")
        } else {
            callback(false)
            PlaybackLog.log("--- reward ${ad.adId} load fail")
        }
        ad.handler.removeCallbacksAndMessages(null)
    }
}
