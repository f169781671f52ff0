/*
 * Native request body: context, placement type and assets, with version and privacy defaults.
 */
package com.melrenia.rtb.entity.base._native

data class Request(var context: Int, var plcmttype: Int, var assets: List<Assets>) {
    var ver: String = "1.2"
    var privacy: Int = 0
}
