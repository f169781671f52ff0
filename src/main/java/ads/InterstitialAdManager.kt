package ads

import app.playback.PlaybackLog

/**
 * Interstitials shown when a wallpaper detail screen is left.
 */
class InterstitialAdManager : InterstitialLoader() {

    override fun setupAds() {}

    override fun getNativeId(): String = "max-inter-placeholder"

    override fun getOpenId(): String = "rtb-inter-placeholder"

    override fun getRewardId(): String = "ads-inter-placeholder"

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
