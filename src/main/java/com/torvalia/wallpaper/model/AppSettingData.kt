/*
 * Flat, all-nullable settings record covering ad switches, app identity, version, update notes, a
 * force-update flag and integer times.
 */
package com.torvalia.wallpaper.model

data class AppSettingData(
    var ad_show: Int?,
    var ad_preload: Int?,
    var ad_expired: Int?,
    var app_bundle: String?,
    var app_id: Int?,
    var create_time: Int?,
    var effective_time: Int?,
    var force_update: Int?,
    var id: Int?,
    var status: Int?,
    var update_content: String?,
    var update_time: Int?,
    var version: String?
)
