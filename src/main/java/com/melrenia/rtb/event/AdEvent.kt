/*
 * Immutable value pairing an ad id with an integer status code.
 */
package com.melrenia.rtb.event

data class AdEvent(val adId: String, val adStatus: Int)
