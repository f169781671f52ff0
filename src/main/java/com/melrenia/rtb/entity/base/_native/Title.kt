/*
 * text is declared outside the constructor, so equals, hashCode and copy ignore it.
 */
package com.melrenia.rtb.entity.base._native

data class Title(var len: Int) {
    var text: String? = null
}
