/*
 * Response wrapper holding a nullable code, message and list of CategoryBData.
 */
package com.torvalia.wallpaper.model

data class WallpaperCategoryBBean(var code: Int?, var data: List<CategoryBData>?, var msg: String?)
