/*
 * Wraps a config reply as a code, message and nullable ConfigData payload.
 */
package com.melrenia.rtb.model

data class RtbConfigBean(
    var code: Int?,
    var data: ConfigData?,
    var message: String?
)
