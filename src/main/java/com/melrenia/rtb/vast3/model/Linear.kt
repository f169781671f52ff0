package com.melrenia.rtb.vast3.model

/**
 * Linear: The Linear element serves as a container for elements that are
 * specific to the linear style of video ad delivery.
 * A linear ad is one in which the user is forced
 * to see a portion of the ad, although the user typically has the option to skip the ad.
 * For a linear ad, the <Linear> element serves as a container for the <MediaFiles>,
 * <TrackingEvents>, <VideoClicks>, and <Icons> elements with the required duration attribute.
 * Cardinality: Optional.Once.
 * Parent Element: <Creative>.
 */
data class Linear(
    var duration: String?,

    val mediaFiles: MediaFiles?,

    var trackingEvents: TrackingEvents?,

    /***
     * VideoClicks: The VideoClicks element is used to track video click information
     * from either the <Linear> or <NonLinear> elements.
     */
    var videoClicks: VideoClicks?,


    /***
     * Icons: The optional Icons element contains user-defined attributes that
     * provide information used to set the parameters that appear on an icon that overlays
     * the video when it is playing.
     * Parent Element: <Linear>
     */
    var icons: Icons?
)
