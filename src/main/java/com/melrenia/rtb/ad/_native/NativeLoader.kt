/*
 * Loads a native ad without showing it. loadNativeAd requests a bid and keeps the request, the
 * response and the first bid's adm. parseNativeAd then turns the adm JSON into a flat NativeAd
 * that is handed to the listener. Texts and image urls are picked by asset id, while tracker and
 * click lists are copied over. No tracker url is requested here; display and tracking are left to
 * the caller.
 */
package com.melrenia.rtb.ad._native

import android.content.Context

import com.melrenia.rtb.ad.req.AdRequestUtil
import com.melrenia.rtb.entity.base._native.NativeAssetsType.NATIVE_ASSETS_TYPE_DATA_DESC
import com.melrenia.rtb.entity.base._native.NativeAssetsType.NATIVE_ASSETS_TYPE_DATA_SPONSORED
import com.melrenia.rtb.entity.base._native.NativeAssetsType.NATIVE_ASSETS_TYPE_IMG_ICON
import com.melrenia.rtb.entity.base._native.NativeAssetsType.NATIVE_ASSETS_TYPE_IMG_MAIN
import com.melrenia.rtb.entity.base._native.NativeAssetsType.NATIVE_ASSETS_TYPE_TITLE
import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.model.NativeBean
import com.melrenia.rtb.model.RTBResponseBean

class NativeLoader(val context: Context) {
    private var req: RTBReqEntity? = null
    private var res: RTBResponseBean? = null
    private var adm: String? = null

    interface NativeLoadListener {
        fun onLoadSuccess(nativeAd: NativeAd)
        fun onLoadFail()
    }

    /**
     * Each path ends in exactly one callback. A failed request, an empty adm or a
     * JsonParseException from parsing all lead to onLoadFail.
     */
    fun loadNativeAd(adUnitId: String, callback: NativeLoadListener) {
        AdRequestUtil().requestNative(context, adUnitId) { result ->
            req = result.req
            res = result.res
            if (result.success) {
                adm = result.res?.seatbid?.firstOrNull()?.bid?.firstOrNull()?.adm
                if (adm.isNullOrEmpty()) {
                    callback.onLoadFail()
                    return@requestNative
                }
                val nativeAd = try { parseNativeAd() } catch (e: com.google.gson.JsonParseException) {
                    callback.onLoadFail()
                    return@requestNative
                }
                callback.onLoadSuccess(nativeAd)
            } else {
                callback.onLoadFail()
            }
        }
    }

    /**
     * Reads adm and res, so it must only run after loadNativeAd has stored them. Assets are
     * matched by id against the NativeAssetsType constants. Unknown ids are ignored, and a later
     * asset with the same id overwrites an earlier one.
     */
    private fun parseNativeAd(): NativeAd {
        val ad = NativeAd()
        val nativeBean = com.google.gson.Gson().fromJson(adm, NativeBean::class.java)
        val assets = nativeBean.native?.assets
        if (!assets.isNullOrEmpty()) {
            for (asset in assets) {
                when (asset.id) {
                    NATIVE_ASSETS_TYPE_DATA_SPONSORED -> {
                        ad.sponsored = asset.data?.value
                    }
                    NATIVE_ASSETS_TYPE_DATA_DESC -> {
                        ad.desc = asset.data?.value
                    }
                    NATIVE_ASSETS_TYPE_IMG_MAIN -> {
                        ad.mainImgUrl = asset.img?.url
                    }
                    NATIVE_ASSETS_TYPE_IMG_ICON -> {
                        ad.iconUrl = asset.img?.url
                    }
                    NATIVE_ASSETS_TYPE_TITLE -> {
                        ad.title = asset.title?.text
                    }
                }
            }
        }
        // ad.nurl always gets exactly one element, which is null when the first bid has no nurl.
        val nurl = res?.seatbid?.firstOrNull()?.bid?.firstOrNull()?.nurl
        ad.nurl.add(nurl)
        val impressions = nativeBean.native?.imptrackers
        impressions?.let {
            ad.impressions.addAll(it)
        }
        val eventTrackers = nativeBean.native?.eventtrackers
        eventTrackers?.let {
            ad.eventtrackers.addAll(it)
        }
        // Both the eventtrackers and eventTrackers lists are appended into the single
        // eventtrackers list, in that order.
        val eventTrackers1 = nativeBean.native?.eventTrackers
        eventTrackers1?.let {
            ad.eventtrackers.addAll(it)
        }
        val url = nativeBean.native?.link?.url
        val clicktrackers = nativeBean.native?.link?.clicktrackers
        ad.clickUrl = url
        // A missing clicktrackers list leaves clickTrackUrl empty; null entries inside it are
        // kept.
        clicktrackers?.let {
            ad.clickTrackUrl.addAll(it)
        }
        return ad
    }
}
