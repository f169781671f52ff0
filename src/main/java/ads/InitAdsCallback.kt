package ads

import app.playback.PlaybackLog

/**
 * Logs the result of the ads initialization.
 */
object InitAdsCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        PlaybackLog.log("--- init ads $success")
    }
}
