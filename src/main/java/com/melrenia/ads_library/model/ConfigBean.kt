/*
 * Response envelope holding a status code, a message and a nullable Data payload.
 */
package com.melrenia.ads_library.model

data class ConfigBean(
    var code: Int?,
    var `data`: Data?,
    var message: String?
)
