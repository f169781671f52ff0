/*
 * Nullable country, ip and region strings plus an optional list of RtbConfig entries.
 */
package com.melrenia.rtb.model

data class ConfigData(
    var country: String?,
    var ip: String?,
    var region: String?,
    var rtb_config: List<RtbConfig>?
)
