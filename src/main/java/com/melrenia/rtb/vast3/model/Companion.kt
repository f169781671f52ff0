/*
 * Mutable record for one companion: its size, resources, click-through and click-tracking strings,
 * and tracking events; every field may be null.
 */
package com.melrenia.rtb.vast3.model

/**
 * Only staticResource and trackingEvents are typed objects; the HTML and iframe resources are
 * plain strings.
 */
data class Companion(
    var id: String?, var width: Int?,
    var height: Int?, var staticResource: StaticResource?,
    var hTMLResource: String?,
    var iFrameResource: String?,
    var companionClickThrough: String?,
    var companionClickTracking: String?,
    var trackingEvents: TrackingEvents?
)
