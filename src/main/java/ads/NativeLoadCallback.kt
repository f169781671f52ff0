package ads

import app.playback.PlaybackLog

class NativeLoadCallback(
    private val ad: BaseAd,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        ad.loading = false
        if (success) {
            callback(true)
            PlaybackLog.log("--- native ${ad.adId} load succ")
        } else {
            callback(false)
            PlaybackLog.log("--- native ${ad.adId} load fail")
        }
        ad.handler.removeCallbacksAndMessages(null)
    }
}
