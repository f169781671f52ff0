/*
 * Configures RewardLoader with fixed max, adx and mob reward ids and logs the network of each
 * shown ad.
 */
package ads

import app.playback.AdLog

/**
 * Reward ads of the wallpaper detail screens.
 */
class RewardAdManager : RewardLoader() {

    override fun setupAds() {}

    override fun getMaxId(): String = "max-reward-placeholder"

    override fun getAdxId(): String = "rtb-reward-placeholder"

    override fun getMobId(): String = "ads-reward-placeholder"

    override fun reportShown(adId: String) {
        AdLog.log("--- reward shown by $adId")
    }

    companion object {
        private val INSTANCE by lazy { RewardAdManager() }

        /**
         * Typed as RewardLoader, so callers see only the base API of the lazy single instance.
         */
        @JvmStatic
        fun getInstance(): RewardLoader = INSTANCE
    }
}
