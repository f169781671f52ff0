package ads

/**
 * When full-screen ads were last shown, clicked and closed; the app-open and interstitial gates
 * compare these with their remote intervals.
 */
class InterstitialAdState private constructor() {
    /** Last show of an app-open or interstitial ad, by any network. */
    @JvmField
    var lastShowTime: Long = 0

    @JvmField
    var lastClickTime: Long = 0

    @JvmField
    var lastCloseTime: Long = 0

    /** Last interstitial shown through AppLovin MAX, the RTB and the ads library. */
    @JvmField
    var lastMaxShowTime: Long = 0

    @JvmField
    var lastAdxShowTime: Long = 0

    @JvmField
    var lastMobShowTime: Long = 0

    /** Records an interstitial shown through the network of [adKey]. */
    fun interShown(adKey: String) {
        val now = System.currentTimeMillis()
        lastShowTime = now
        when (adKey) {
            "applovin" -> lastMaxShowTime = now
            "adx" -> lastAdxShowTime = now
            "ads" -> lastMobShowTime = now
        }
    }

    object Holder {
        @JvmStatic
        fun get(): InterstitialAdState = HOLDER.value
    }

    companion object {
        private val HOLDER: Lazy<InterstitialAdState> = lazy { InterstitialAdState() }

        @JvmStatic
        fun get(): InterstitialAdState = HOLDER.value
    }
}
