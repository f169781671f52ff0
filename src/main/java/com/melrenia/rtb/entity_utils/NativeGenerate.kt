/*
 * Builds the native part of an ad request as a JSON string. generate makes five asset
 * descriptions, wraps them in a Request and a SubNative, serializes that with Gson and returns it
 * inside a Native. Only the main image size can be configured, through setImgSize, and it must be
 * called before generate to take effect.
 */
package com.melrenia.rtb.entity_utils

import android.content.Context
import com.melrenia.rtb.entity.base.Native
import com.melrenia.rtb.entity.base._native.Assets
import com.melrenia.rtb.entity.base._native.Data
import com.melrenia.rtb.entity.base._native.Img
import com.melrenia.rtb.entity.base._native.NativeAssetsType
import com.melrenia.rtb.entity.base._native.Request
import com.melrenia.rtb.entity.base._native.SubNative
import com.melrenia.rtb.entity.base._native.Title
import com.google.gson.Gson

class NativeGenerate(val context: Context) {
    /**
     * Defaults for the main image only; the icon is fixed at 50x50.
     */
    private var imgWidth: Int = 836
    private var imgHeight: Int = 627

    /**
     * Appends five assets, one per NativeAssetsType constant, so the asset ids are 1 to 5 and
     * never repeat. Only the title asset is required; the rest are sent with required set to 0.
     */
    private fun initAssets(list: ArrayList<Assets>) {
        list.add(Assets(NativeAssetsType.NATIVE_ASSETS_TYPE_TITLE).apply {
            required = 1
            title = Title(140)
        })
        list.add(Assets(NativeAssetsType.NATIVE_ASSETS_TYPE_IMG_ICON).apply {
            required = 0
            img = Img(50, 50).apply {
                type = 1
            }
        })
        list.add(Assets(NativeAssetsType.NATIVE_ASSETS_TYPE_IMG_MAIN).apply {
            required = 0
            img = Img(imgWidth, imgHeight).apply {
                type = 3
            }
        })
        list.add(Assets(NativeAssetsType.NATIVE_ASSETS_TYPE_DATA_DESC).apply {
            required = 0
            data = Data(2).apply {
                len = 1000
            }
        })
        list.add(Assets(NativeAssetsType.NATIVE_ASSETS_TYPE_DATA_SPONSORED).apply {
            required = 0
            data = Data(1).apply {
                len = 140
            }
        })
    }

    /**
     * Returns this for chaining: NativeGenerate(ctx).setImgSize(1200, 627).generate() asks for a
     * 1200x627 main image and leaves the icon at 50x50.
     */
    fun setImgSize(imgWidth: Int, imgHeight: Int): NativeGenerate {
        this.imgWidth = imgWidth
        this.imgHeight = imgHeight
        return this
    }

    fun generate(): Native {
        // The asset list is rebuilt on every call, so each generate reads the current image size
        // and no state carries over between calls.
        val subNative = run {
            val list = ArrayList<Assets>()
            initAssets(list)
            SubNative(
                Request(3, 1, list)
            )
        }
        // Gson writes field names as they stand, so the JSON has native as its top-level key, with
        // assets nested inside it.
        val serializer = Gson()
        var json = ""
        try {
            json = serializer.toJson(subNative)
        } catch (e: Exception) {
            // serialization failure leaves an empty request body
        }
        return Native(json)
    }
}
