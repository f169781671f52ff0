package com.melrenia.rtb.vast3.model

/**
 * Inline: The InLine element is used when the ad response contains the actual ad assets.
 */
data class InLine(
    var adSystem: AdSystem?,
    var adTitle: String?,

    /***
     * Description: The Description element is a long description of the ad.
     * Cardinality: Optional.Once.
     */
    var description: String?,

    /***
     * Advertiser: The Advertiser element can contain a long description of the advertiser.
     * Cardinality: Optional.Once.
     */
    val advertiser: String?,

    /***
     * Pricing: The Pricing element indicates the pricing model, currency,
     * and pricing value for this ad. All values in this element are user-defined.
     * Cardinality: Optional.Once.
     */
    val pricing: Pricing?,

    val survey: String?,

    /***
     * Err: The Error element contains a URL that points to an error-tracking resource
     * for this request chain. This element is required in all VAST responses.
     * The URL can contain the [ERRORCODE] macro, as defined above.
     */
    val error: String?,

    /***
     * Impressions: The Impression element contains the address of the tracking system hosting
     * a resource keeping a log of certain events. Its associated converter is typically
     * responsible for implementing a mechanism to detect these events
     * and to update the log accordingly.
     * Cardinality: Required.Unlimited,
     */
    val impression: List<Impression>?,

    val creatives: Creatives?
)
