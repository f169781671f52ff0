/*
 * Category record whose name is stored raw and translated on each read by a logging getter.
 */
package com.torvalia.wallpaper.model

import android.util.Log
import com.google.gson.annotations.SerializedName

data class CategoryBData(
    var cid: String?,
    @SerializedName("cname") private var _cname: String?,
    var thumbnail: String?
) {
    var cname: String?
        get() {
            Log.e("XYZ","getCname=$_cname")
            // Known English names become Chinese labels, e.g. "Car" yields "汽车"; any other value,
            // null included, is returned unchanged.
            return when(_cname) {
                "Nature"->"自然"
                "Animal"->"动物"
                "Cartoon"->"卡通"
                "Car"->"汽车"
                "Anime"->"动画"
                "Abstract"->"抽象"
                "Game"->"游戏"
                "Sports"->"运动"
                "Technology"->"科技"
                "Movie"->"电影"
                "Mechanical"->"机械"
                "LifeStyle"->"艺术"
                else -> _cname
            }
        }
        set(value) {
            Log.e("XYZ","setCname=$value")
            this._cname = value
        }

    // Prints the stored (untranslated) name under the public property name
    override fun toString(): String =
        "CategoryBData(cid=$cid, cname=$_cname, thumbnail=$thumbnail)"
}
