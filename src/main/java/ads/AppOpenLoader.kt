/*
 * Gives MixedLoader fixed max, adx and mob ids for app-open ads; each show stamps
 * InterstitialAdState.lastShowTime.
 */
package ads

/**
 * App-open ads: the splash screen and the return to the foreground.
 */
class AppOpenLoader : MixedLoader() {

    override fun setupAds() {}

    override fun getMaxId(): String = "max-open-placeholder"

    override fun getAdxId(): String = "rtb-open-placeholder"

    override fun getMobId(): String = "ads-open-placeholder"

    override fun reportShown(adId: String) {
        InterstitialAdState.get().lastShowTime = System.currentTimeMillis()
    }

    companion object {
        /**
         * The default synchronized lazy creates the single instance on the first getInstance call.
         */
        private val INSTANCE by lazy { AppOpenLoader() }

        @JvmStatic
        fun getInstance(): AppOpenLoader = INSTANCE
    }
}
