/*
 * Feeds MixedLoader fixed max, adx and mob ids for full-screen ads; a show records its time in
 * InterstitialAdState.lastShowTime, the same field AppOpenLoader sets.
 */
package ads

/**
 * Full-screen (app-open or interstitial) ads preloaded by the main screen.
 */
class FullScreenAdManager : MixedLoader() {

    override fun setupAds() {}

    override fun getMaxId(): String = "max-fullscreen-placeholder"

    override fun getAdxId(): String = "rtb-fullscreen-placeholder"

    override fun getMobId(): String = "ads-fullscreen-placeholder"

    override fun reportShown(adId: String) {
        InterstitialAdState.get().lastShowTime = System.currentTimeMillis()
    }

    companion object {
        /**
         * Built lazily on the first getInstance call.
         */
        private val INSTANCE by lazy { FullScreenAdManager() }

        @JvmStatic
        fun getInstance(): FullScreenAdManager = INSTANCE
    }
}
