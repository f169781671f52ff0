/*
 * Configures NativeAdLoader with fixed max, adx and mob ids and a one-ad cache, and logs the
 * network of each shown ad.
 */
package ads

import app.playback.AdLog

/**
 * Native ads of the wallpaper lists and the main screen.
 */
class AdManager : NativeAdLoader() {

    override fun setupAds() {}

    override fun getMaxId(): String = "max-native-placeholder"

    override fun getAdxId(): String = "rtb-native-placeholder"

    override fun getMobId(): String = "ads-native-placeholder"

    override fun getMaxCacheCount(): Int = 1

    override fun reportShown(adId: String) {
        AdLog.log("--- native shown by $adId")
    }

    companion object {
        @JvmField
        var instance: AdManager? = null

        /**
         * Builds and stores an AdManager only while instance is null, so setting the public field
         * to null makes the next call create a new one.
         */
        @JvmStatic
        fun getInstance(): AdManager = instance ?: AdManager().also { instance = it }
    }
}
