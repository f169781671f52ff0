/*
 * Immutable wrapper around a nullable list of Icon values.
 */
package com.melrenia.rtb.vast3.model

data class Icons(
    val icons: List<Icon>?
)
