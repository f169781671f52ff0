/*
 * Wraps an optional Data payload with a nullable integer code and message string.
 */
package com.melrenia.rtb.model

data class IpConfigBean(
    var code: Int?,
    var `data`: Data?,
    var msg: String?
)
