/*
 * Serializable holder for a video's URL, media type and pixel size, with every field nullable.
 */
package com.melrenia.ads_library.model

import java.io.Serializable

data class Video(
    var height: Int?,
    var media_type: String?,
    var url: String?,
    var width: Int?
) : Serializable
