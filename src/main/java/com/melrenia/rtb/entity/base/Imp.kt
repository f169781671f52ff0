package com.melrenia.rtb.entity.base

data class Imp(
    /**
     * Unique impression ID. Can be referred by Bid.impid.
     */
    var id: String?,
    /**
     * Unique code for this inventory placement.
     */
    var tagid: String?
) {
    /**
     * Banner impression object.
     */
    var banner: Banner? = null

    /**
     * Video impression object.
     */
    var video: Video? = null

    /**
     * Native impression object.
     */
    var native: Native? = null

    /**
     * If equal to 1, the impression is interstitial or full screen.
     */
    var instl: Int? = null

    /**
     * Minimum bid floor in CPM.
     */
    var bidfloor: Float? = 0.01f

    /**
     * Minimum bid floor currency in ISO-4217.
     */
    var bidfloorcur: String? = "USD"

}
