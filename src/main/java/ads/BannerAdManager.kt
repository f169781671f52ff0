/*
 * Configures NativeAdLoader with fixed banner ids for max, adx and mob and a cache of one, and
 * logs the network of each shown ad.
 */
package ads

import app.playback.AdLog

/**
 * Banner-sized native ads.
 */
class BannerAdManager : NativeAdLoader() {

    override fun setupAds() {}

    override fun getMaxId(): String = "max-banner-placeholder"

    override fun getAdxId(): String = "rtb-banner-placeholder"

    override fun getMobId(): String = "ads-banner-placeholder"

    override fun getMaxCacheCount(): Int = 1

    override fun reportShown(adId: String) {
        AdLog.log("--- banner shown by $adId")
    }

    companion object {
        /**
         * Created on the first getInstance call, then shared.
         */
        private val INSTANCE by lazy { BannerAdManager() }

        @JvmStatic
        fun getInstance(): BannerAdManager = INSTANCE
    }
}
