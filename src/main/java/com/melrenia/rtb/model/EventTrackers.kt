/*
 * Nullable integer event and method codes paired with a nullable url string.
 */
package com.melrenia.rtb.model

data class EventTrackers(
    var event: Int?,
    var method: Int?,
    var url: String?
)
