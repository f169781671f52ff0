package com.melrenia.rtb.vast3.model

/**
 * NonLinear: The optional NonLinear element contains attributes for non-linear ads.
 * These attributes define the specific size and delivery of a non-linear ad.
 * A non-linear ad displays concurrently with the video, for example, a semi-transparent overlay,
 * as opposed to a linear ad, which forces the user to see the ad before seeing the content.
 * Although the size and placement of the ad can be flexible, the player must adhere
 * to certain guidelines concerning the size of the ad and other factors.
 * Parent Element: <NonLinearAds>.
 * Cardinality: Optional.Zero to many
 */
data class NonLinear(
    var staticResource: StaticResource?,

    var iFrameResource: String?,

    var hTMLResource: String?,

    /***
     * CDATA:A URI that opens in full screen when the user clicks on the ad.
     * Parent Element: <NonLinear>
     * Cardinality: Required.Once.
     * If a value is not provided for this element,
     * the NonLinear ad should not be clickable.
     */
    var nonLinearClickThrough: String?,

    /***
     * CDATA: A URL to open as a third-party tracking beacon,
     * in addition to the default URL defined by the player.
     */
    var nonLinearClickTracking: String?
)
