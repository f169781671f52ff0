/*
 * Holds one w and h pair for the list in Banner.format.
 */
package com.melrenia.rtb.entity.base

data class BannerFormat(
    var w: Int?,
    var h: Int?)
