/*
 * Models a bid response: identifiers, currency and a nullable list of seat bids.
 */
package com.melrenia.rtb.model

data class RTBResponseBean(
    var bidid: String?,
    var cur: String?,
    var id: String?,
    var seatbid: List<Seatbid>?
)
