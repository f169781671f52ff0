/*
 * Optional url with an optional list of clicktrackers url strings.
 */
package com.melrenia.rtb.model

data class Link(
    var clicktrackers: List<String>?,
    var url: String?
)
