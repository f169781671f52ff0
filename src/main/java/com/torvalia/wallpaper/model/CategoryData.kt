/*
 * Minimal category pair of id and name, both nullable, with no name translation.
 */
package com.torvalia.wallpaper.model

data class CategoryData(
    var cid: String?,
    var cname: String?
)
