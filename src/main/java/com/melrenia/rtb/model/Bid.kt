/*
 * Mutable holder for one bid's fields; every field is nullable, so unset values stay null.
 */
package com.melrenia.rtb.model

data class Bid(
    var adid: String?,
    var adm: String?,
    var adomain: List<String>?,
    var cid: String?,
    var crid: String?,
    var id: String?,
    var impid: String?,
    var nurl: String?,
    var price: Double?
)
