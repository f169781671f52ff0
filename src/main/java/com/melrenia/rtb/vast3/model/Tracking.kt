/*
 * Pairs an event name with its tracking value, and both may be null.
 */
package com.melrenia.rtb.vast3.model

data class Tracking(
    val event: String?,
    val value: String?
)
