/*
 * Groups a nullable list of Bid with a group number and seat name.
 */
package com.melrenia.rtb.model

data class Seatbid(
    var bid: List<Bid>?,
    var group: Int?,
    var seat: String?
)
