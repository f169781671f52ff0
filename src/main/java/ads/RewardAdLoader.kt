package ads

/**
 * Interstitials shown in place of a reward ad when none is cached.
 */
class RewardAdLoader : InterstitialLoader() {

    override fun setupAds() {}

    override fun getMaxId(): String = "max-reward_inter-placeholder"

    override fun getAdxId(): String = "rtb-reward_inter-placeholder"

    override fun getMobId(): String = "ads-reward_inter-placeholder"

    override fun reportShown(adId: String) {
        InterstitialAdState.get().interShown(adId)
    }

    companion object {
        private val INSTANCE by lazy { RewardAdLoader() }

        @JvmStatic
        fun getInstance(): RewardAdLoader = INSTANCE
    }
}
