/*
 * Groups an ad's creatives as nullable lists of images and videos.
 */
package com.melrenia.ads_library.model

import java.io.Serializable

data class CreativeList(
    var image: List<Image?>?,
    var video: List<Video?>?
):Serializable
