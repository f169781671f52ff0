package util

import ads.AdLoader

/**
 * Maps a provider id to the network key that the remote `ad_priority` names it by.
 */
object AdNetworkKeys {
    @JvmStatic
    fun adIdFor(adType: Int): String = when (adType) {
        AdLoader.AD_TYPE_NATIVE -> "applovin"
        AdLoader.AD_TYPE_OPEN -> "adx"
        AdLoader.AD_TYPE_MOB -> "ads"
        else -> adType.toString()
    }
}
