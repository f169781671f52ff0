/*
 * Image asset spec: size, minimum size, optional type and URL.
 */
package com.melrenia.rtb.entity.base._native

data class Img(var w: Int, var h: Int) {
    var hmin: Int = 0
    var wmin: Int = 0
    var type: Int? = null
    var url: String? = null
}
