package com.melrenia.rtb.ad

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melrenia.rtb.model.NativeBean

open class NativeViewModel : ViewModel() {

    var nativeBean: NativeBean? = null

    fun parseData(nativeBean: NativeBean) {
        val assets = nativeBean.native?.assets
        if (!assets.isNullOrEmpty()) {
            assets.forEach {
                when (it.id) {
                    1 -> {
                        title.value = it.title?.text
                    }

                    2 -> {
                        iconUrl.value = it.img?.url
                    }

                    3 -> {
                        mainImgUrl.value = it.img?.url
                    }

                    4 -> {
                        desc.value = it.data?.value
                    }

                    5 -> {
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
    var showClose = MutableLiveData(true)
}
