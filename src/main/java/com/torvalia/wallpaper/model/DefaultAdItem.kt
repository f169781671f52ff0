/*
 * Single ad entry of nullable link, text and media fields; default is false unless set.
 */
package com.torvalia.wallpaper.model

data class DefaultAdItem(
    var ad_url: String?,
    var description: String?,
    var icon: String?,
    var image: String?,
    var title: String?,
    var video: String?,
    var default: Boolean = false
)
