/*
 * Client device details; os, devicetype and connectiontype carry preset defaults, and body
 * properties are left out of equals and copy.
 */
package com.melrenia.rtb.entity.base

data class Device(
    var dnt:Int?,
    var ua: String?,
    var ip: String?,
    var ifa: String?,
    var carrier: String?,
    var language: String?,
    var make: String?,
    var model: String?,
    var osv: String?,
    var js: Int?
) {
    var os: String = "Android"
    var devicetype: Int? = 4
    var w: Int? = null
    var h: Int? = null
    var geo: Geo? = null
    var connectiontype:Int? = 2
}
