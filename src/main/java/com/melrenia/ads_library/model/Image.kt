/*
 * One image creative: its URL and its nullable width and height.
 */
package com.melrenia.ads_library.model

import java.io.Serializable

data class Image(
    var height: Int?,
    var url: String?,
    var width: Int?
):Serializable
