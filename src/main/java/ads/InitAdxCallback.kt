package ads

import app.playback.PlaybackLog

/**
 * Logs the result of the AdX initialization.
 */
object InitAdxCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        PlaybackLog.log("--- init adx $success")
    }
}
