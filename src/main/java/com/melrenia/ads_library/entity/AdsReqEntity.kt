/*
 * Request parameters: nullable country and GAID, plus a result limit defaulting to one.
 */
package com.melrenia.ads_library.entity

data class AdsReqEntity(
    var country:String?,
    var gaid:String?,
    var limit:Int = 1
)
