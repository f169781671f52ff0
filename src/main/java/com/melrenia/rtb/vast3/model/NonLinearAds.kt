package com.melrenia.rtb.vast3.model

data class NonLinearAds(
    /***
     * NonLinear: The optional NonLinear element contains attributes for non-linear ads.
     * These attributes define the specific size and delivery of a non-linear ad.
     * A non-linear ad displays concurrently with the video, for example, a semi-transparent overlay,
     * as opposed to a linear ad, which forces the user to see the ad before seeing the content.
     * Although the size and placement of the ad can be flexible, the player must adhere
     * to certain guidelines concerning the size of the ad and other factors.
     * Cardinality: Optional.Zero to many
     */
    val nonLinear: List<NonLinear>?,
    /***
     * TrackingEvent element contains URIs HTTP calls to be performed
     * by the player in response to an event specified by the Event attribute.
     * Parent Element: <NonLinearAds>
     * Cardinality: Optional.Zero to many.
     */
    var trackingEvents: TrackingEvents?
)
