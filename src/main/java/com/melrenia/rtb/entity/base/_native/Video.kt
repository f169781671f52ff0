/*
 * Video asset spec: accepted MIME types, duration bounds and protocol list.
 */
package com.melrenia.rtb.entity.base._native

data class Video(
    var mimes: List<String>,
    val minduration: Int,
    val maxduration: Int,
    var protocols: List<Int>,
)
