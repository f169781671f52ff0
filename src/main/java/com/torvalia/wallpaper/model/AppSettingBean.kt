/*
 * Response envelope pairing a numeric code and message with settings data.
 */
package com.torvalia.wallpaper.model

data class AppSettingBean(
    var code: Int?,
    var `data`: AppSettingData?,
    var message: String?
)
