package base

/**
 * What every ads-library ad holds: the placement it is shown for.
 */
open class BaseAd {
    var placeId: String? = null
}
