package ads

/**
 * Global ads configuration.
 */
object AdConfig {

    /** Remote `ads_close`: switches off the ads library (provider [AdLoader.AD_TYPE_MOB]). */
    var adsClose: Boolean = false

    /** Remote `adx_close`: switches off the RTB (provider [AdLoader.AD_TYPE_OPEN]). */
    var adxClose: Boolean = false

    /** Remote `applovin_close`: switches off AppLovin MAX (provider [AdLoader.AD_TYPE_NATIVE]). */
    var applovinClose: Boolean = false

    /** Provider ids in the order they are shown and preloaded. */
    @Volatile
    var adTypes: Array<Int> = arrayOf(
        AdLoader.AD_TYPE_NATIVE,
        AdLoader.AD_TYPE_OPEN,
        AdLoader.AD_TYPE_MOB
    )

    /** RTB refresh period, 5 minutes, in milliseconds. */
    var adxReqInterval: Long = 5 * 60 * 1000L
}
