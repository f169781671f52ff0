package com.melrenia.rtb.vast3.model

/**
 * MediaFile: The MediaFile element is essential for linking to the actual media or executable
 * file that an adplayer would execute to run the ad.
 * Multiple instances of the resource are allowed as long as they use different IDs.
 * The type attribute should hold a MIME type, such as “video/x-ms-wmv”
 * or whatever is appropriate for the file type.
 * Cardinality: Required.Unlimited
 * Parent Element: <MediaFiles>
 * Sub Element: CDATA
 */
data class MediaFile(
    /***
     * Delivery type.
     */
    var delivery: String?,

    /**
     * MIME type of the file.
     */
    var type: String?,

    /***
     * width: required
     * Specifies the true width in pixels of the included video or rich media file.
     */
    var width: Int?,
    /***
     * height: required
     * Specifies the true height in pixels of the included video or rich media file.
     */
    var height: Int?,

    /**
     * Specifies the location of the video, or executable file with a resolvable URI.
     * Parent Element: <MediaFile>
     * Sub Element: CDATA
     */
    var value: String?
)
