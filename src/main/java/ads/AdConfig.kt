package ads

/**
 * Global ads configuration.
 */
object AdConfig {

    var isDebug: Boolean = false

    var isAdxEnabled: Boolean = false

    var isRewardEnabled: Boolean = false

    /** Provider ids in the order they are shown and preloaded. */
    @Volatile
    var adTypes: Array<Int> = arrayOf(
        AdLoader.AD_TYPE_NATIVE,
        AdLoader.AD_TYPE_OPEN,
        AdLoader.AD_TYPE_MOB
    )

    /** 5 minutes, in milliseconds. */
    var cacheTimeoutMs: Long = 5 * 60 * 1000L
}
