/*
 * Holds one click-through value and lists of click-tracking and custom-click entries.
 */
package com.melrenia.rtb.vast3.model

data class VideoClicks(
    val clickThrough:String?,
    val clickTracking:List<String>?,
    val customClick:List<String>?
)
