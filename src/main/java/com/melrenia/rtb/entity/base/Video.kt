package com.melrenia.rtb.entity.base

data class Video (
    /**
     * Content MIME types supported. Popular MIME types include, but are not limited to "video/x-ms-
     * wmv" for Windows Media, and "video/x-flv" for Flash Video. Each entry in the list represents
     * one supported MIME type.
     */
    var mimes: List<String>?,
    /**
     * Minimum video ad duration in seconds.
     */
    var minduration: Int?,
    /**
     * Maximum video ad duration in seconds.
     */
    var maxduration: Int?,
    /**
     * Video bid response protocols. Values may include: 1) VAST 1.0; 2) VAST 2.0; 3) VAST 3.0;
     * 4) VAST 1.0 Wrapper; 5) VAST 2.0 Wrapper; 6) VAST 3.0 Wrapper.
     */
    var protocols: List<Int>?,
    /**
     * Initial ad-break delay in seconds:
     * • > 0 – Midroll (value represents the start time in seconds).
     * • 0 – Pre-roll.
     * • = -1 – Generic Midroll.
     * • = -2 – Generic Postroll.
     */
    var startdelay: Int,
    /**
     * Identifier of this video object.
     */
    var id: String?,
    var w: Int?,
    var h: Int?
)
