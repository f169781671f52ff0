/*
 * Turns a NativeBean's asset list into observable LiveData fields for a native ad view. parseData
 * sorts each asset by its id into the title, icon, main image, description or sponsor field.
 */
package com.melrenia.rtb.ad

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melrenia.rtb.model.NativeBean
import com.melrenia.rtb.entity.base._native.NativeAssetsType.NATIVE_ASSETS_TYPE_DATA_DESC
import com.melrenia.rtb.entity.base._native.NativeAssetsType.NATIVE_ASSETS_TYPE_DATA_SPONSORED
import com.melrenia.rtb.entity.base._native.NativeAssetsType.NATIVE_ASSETS_TYPE_IMG_ICON
import com.melrenia.rtb.entity.base._native.NativeAssetsType.NATIVE_ASSETS_TYPE_IMG_MAIN
import com.melrenia.rtb.entity.base._native.NativeAssetsType.NATIVE_ASSETS_TYPE_TITLE

open class NativeViewModel : ViewModel() {

    /**
     * parseData does not write this field; callers set it themselves.
     */
    var nativeBean: NativeBean? = null

    /**
     * Fields are not cleared first: an asset missing from this bean keeps its earlier value, and
     * when ids repeat, the last asset wins.
     */
    fun parseData(nativeBean: NativeBean) {
        val assets = nativeBean.native?.assets
        if (!assets.isNullOrEmpty()) {
            assets.forEach {
                // Matches on the asset id, not on its content, so an asset whose id matches none
                // of the five types is ignored.
                when (it.id) {
                    NATIVE_ASSETS_TYPE_TITLE -> {
                        title.value = it.title?.text
                    }

                    NATIVE_ASSETS_TYPE_IMG_ICON -> {
                        iconUrl.value = it.img?.url
                    }

                    NATIVE_ASSETS_TYPE_IMG_MAIN -> {
                        mainImgUrl.value = it.img?.url
                    }

                    NATIVE_ASSETS_TYPE_DATA_DESC -> {
                        desc.value = it.data?.value
                    }

                    NATIVE_ASSETS_TYPE_DATA_SPONSORED -> {
                        sponsored.value = it.data?.value
                    }
                }
            }
        }
    }

    var title: MutableLiveData<String?> = MutableLiveData()
    var desc: MutableLiveData<String?> = MutableLiveData()
    var iconUrl: MutableLiveData<String?> = MutableLiveData()
    var mainImgUrl: MutableLiveData<String?> = MutableLiveData()
    var sponsored: MutableLiveData<String?> = MutableLiveData()
    /**
     * Starts as true.
     */
    var showClose = MutableLiveData(true)
}
