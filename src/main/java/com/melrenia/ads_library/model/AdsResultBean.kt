/*
 * Serializable wrapper around a nullable list whose ad entries may themselves be null.
 */
package com.melrenia.ads_library.model

import java.io.Serializable

data class AdsResultBean(
    var data: List<AdsResultData?>?
):Serializable
