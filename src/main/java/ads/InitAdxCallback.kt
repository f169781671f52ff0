package ads

import app.playback.AdLog

/**
 * Logs the result of the AdX initialization.
 */
object InitAdxCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        AdLog.log("--- init adx $success")
    }
}
