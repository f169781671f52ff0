/*
 * Text data asset spec: a type, an optional maximum length and a value.
 */
package com.melrenia.rtb.entity.base._native

data class Data(var type: Int) {
    var len: Int? = null
    var value: String? = null
}
