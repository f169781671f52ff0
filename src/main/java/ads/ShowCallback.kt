package ads

/**
 * Universal show callback.
 */
interface ShowCallback {
    fun onShown()
    fun onClosed()
    fun onFailed()
}
