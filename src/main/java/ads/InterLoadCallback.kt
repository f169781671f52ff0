package ads

import app.playback.PlaybackLog

class InterLoadCallback(private val unit: BaseAd, private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            callback(true)
            PlaybackLog.log("--- inter ${unit.adId} load succ")
        } else {
            callback(false)
            PlaybackLog.log("--- inter ${unit.adId} load fail")
        }
        unit.loading = false
        unit.handler.removeCallbacksAndMessages(null)
    }
}
