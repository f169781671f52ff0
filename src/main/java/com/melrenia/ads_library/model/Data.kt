/*
 * Configuration payload holding an ads endpoint plus a country, IP and region.
 */
package com.melrenia.ads_library.model

data class Data(
    var ads_endpoint: String?,
    var country: String?,
    var ip: String?,
    var region: String?
)
