/*
 * Mutable data holder pairing an ad's id and sequence with a nullable InLine.
 */
package com.melrenia.rtb.vast3.model

data class Ad(
    var id: String?, var sequence: Int?,
    var inLine: InLine?
)
