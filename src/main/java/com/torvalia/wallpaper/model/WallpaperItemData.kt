/*
 * Room entity for table wallpaper_record; @Ignore fields are not persisted.
 */
package com.torvalia.wallpaper.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room needs type converters to store pic and effect_config; insertTime defaults to construction
 * time.
 */
@Entity(tableName = "wallpaper_record")
data class WallpaperItemData(
    @PrimaryKey var id: String = "0",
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
    @Ignore var isFavorite: Boolean = false
    
    /**
     * Not persisted, so rows loaded from the database read 0.
     */
    @Ignore var views: Int = 0    //点击量
    
    @Ignore var isHomeHeader: Boolean = false        //是不是head

}
