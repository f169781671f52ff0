/*
 * Mutable holder of nullable country, ip and region strings, nested inside IpConfigBean.
 */
package com.melrenia.rtb.model

data class Data(
    var country: String?,
    var ip: String?,
    var region: String?
)
