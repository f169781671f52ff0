/*
 * Configures InterstitialLoader with fixed max, adx and mob ids; each show goes to interShown,
 * which stamps the overall time and the time of that network.
 */
package ads

import app.playback.AdLog

/**
 * Interstitials shown when a wallpaper detail screen is left.
 */
class InterstitialAdManager : InterstitialLoader() {

    override fun setupAds() {}

    override fun getMaxId(): String = "max-inter-placeholder"

    override fun getAdxId(): String = "rtb-inter-placeholder"

    override fun getMobId(): String = "ads-inter-placeholder"

    /**
     * Any adId other than applovin, adx or ads updates only lastShowTime.
     */
    override fun reportShown(adId: String) {
        InterstitialAdState.get().interShown(adId)
    }

    companion object {
        @JvmField
        var instance: InterstitialAdManager? = null

        @JvmStatic
        fun getInstance(): InterstitialAdManager = instance ?: InterstitialAdManager().also { instance = it }
    }
}
