/*
 * Describes the app; only the four constructor fields count in equals, hashCode and copy.
 */
package com.melrenia.rtb.entity.base

data class App(
    var id:String?,
    var name: String?,
    var bundle: String?,
    var storeurl: String?
) {
    var domain: String? = null
    var privacypolicy: Int? = null
    var cat: List<String>? = null
    var ext: Ext? = null
    var ver: String? = null
    var publisher: Publisher? = null
}
