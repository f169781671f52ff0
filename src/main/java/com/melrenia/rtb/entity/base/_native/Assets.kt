/*
 * One native ad asset: an id plus optional title, image, data or video parts.
 */
package com.melrenia.rtb.entity.base._native

data class Assets(var id: Int) {
    var required: Int = 0 // 0 - false 1 - true
    var title: Title? = null
    var img: Img? = null
    var data: Data? = null
    var video: Video? = null
}
