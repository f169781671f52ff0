/*
 * Holds the tracking entries, a list that may be null or empty.
 */
package com.melrenia.rtb.vast3.model

data class TrackingEvents(
    val trackings:List<Tracking>?
)
