package ads

/**
 * Callback lambda invoked when a native ad load completes.
 * Implements Function1<Boolean, Unit> ((Boolean) -> Unit).
 */
class NativeCacheLambda(
    private val loader: AdLoader,
    private val adType: Int
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        loader.onLoadResult(adType)
    }
}
