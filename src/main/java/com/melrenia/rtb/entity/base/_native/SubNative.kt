/*
 * Wraps a Request under the field name native, which NativeGenerate serializes.
 */
package com.melrenia.rtb.entity.base._native

data class SubNative(
    var native: Request,
)
