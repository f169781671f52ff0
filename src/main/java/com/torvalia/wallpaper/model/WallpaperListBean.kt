/*
 * Response wrapper whose nullable data field carries a list of WallpaperItemData.
 */
package com.torvalia.wallpaper.model

data class WallpaperListBean(var code: Int?, var data: List<WallpaperItemData>?, var msg: String?)
