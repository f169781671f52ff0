/*
 * Response wrapper holding a nullable code, message and list of CategoryData.
 */
package com.torvalia.wallpaper.model

data class WallpaperCategoryBean(var code: Int?, var data: List<CategoryData>?, var msg: String?)
