package com.torvalia.wallpaper.model

import java.io.Serializable

data class WallpaperItemData(
    var id: String = "0",
    var pic: List<String>? = null,    //图片
    var video: String? = null,        //视频
    var effect_config: EffectConfig = EffectConfig(),  // 特效动画
    var thumbnail: String? = null,
    var hasAd: Boolean? = false,
    var saveType: Int = 1,
    var insertTime: Long = System.currentTimeMillis(),
    var isFooter: Boolean = false,
) : Serializable{
    
    // 是否喜欢
    var isFavorite: Boolean = false
    
    var views: Int = 0    //点击量
    
    var isHomeHeader: Boolean = false        //是不是head

}
