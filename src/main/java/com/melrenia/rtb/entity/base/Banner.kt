/*
 * Banner slot whose w and h must always be passed explicitly.
 */
package com.melrenia.rtb.entity.base

data class Banner(
    var id: String? = null,
    var w: Int?,
    var h: Int?,
    var battr: List<Int>? = null,
    var api: List<Int>? = null
) {
    var format: List<BannerFormat>? = null
}
