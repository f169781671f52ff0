/*
 * Serializable description of one advertised app: store details, ratings, install counts,
 * creatives and links.
 */
package com.melrenia.ads_library.model

import java.io.Serializable

/**
 * Every field is nullable, so callers must null-check each one, including the nested creative
 * list.
 */
data class AdsResultData(
    var app_id: String?,
    var app_name: String?,
    var creative_list: CreativeList?,
    var click_in_browser: Int?,
    var genre: String?,
    var icon: String?,
    var installs: String?,
    var max_installs: Long?,
    var min_installs: Long?,
    var preview_url: String?,
    var ratings: Int?,
    var reviews: Int?,
    var score: Float?,
    var score_text: String?,
    var store_url: String?,
    var summary: String?,
    var tracking_link: String?
):Serializable
