package ads

import app.playback.AdLog

/**
 * Logs the result of the ads initialization.
 */
object InitAdsCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        AdLog.log("--- init ads $success")
    }
}
