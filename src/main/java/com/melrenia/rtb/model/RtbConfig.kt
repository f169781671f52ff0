/*
 * Holds a nullable endpoint, server node and integer sort value, all mutable.
 */
package com.melrenia.rtb.model

data class RtbConfig(
    var endpoint: String?,
    var server_node: String?,
    var sort_by: Int?
)
