/*
 * The root model: the ad list, which may be null, and a version string.
 */
package com.melrenia.rtb.vast3.model

data class VAST(
    var ad: List<Ad>?,
    var version: String?
)
