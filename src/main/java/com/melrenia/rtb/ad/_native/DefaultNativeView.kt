/*
 * Shows one native ad inside a LinearLayout. loadAd requests a bid and keeps the request and
 * response. It parses the first bid's adm JSON into a NativeBean. fillNativeView then gives that
 * to NativeViewModel, binds it to the layout and fires the win notice and impression trackers.
 * Tapping the click area opens the ad's link in a browser, then fires its click trackers. The
 * fields entity, rtbBean and adBean are written by the load callback and read later by rendering
 * and tracking, so those steps only have data after a load.
 */
package com.melrenia.rtb.ad._native

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.melrenia.rtb.R
import com.melrenia.rtb.ad.NativeViewModel
import com.melrenia.rtb.ad.req.AdRequestUtil
import com.melrenia.rtb.databinding.MvsRtbLayoutDefaultNativeViewBinding
import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.model.NativeBean
import com.melrenia.rtb.model.RTBResponseBean
import com.melrenia.rtb.net.AdTrackRequest
import com.melrenia.rtb.track.TrackMacroUrl
import com.melrenia.rtb.util.CommonUtil

class DefaultNativeView : LinearLayout {
    private var vm: NativeViewModel
    private lateinit var binding: MvsRtbLayoutDefaultNativeViewBinding
    private var entity: RTBReqEntity? = null
    private var rtbBean: RTBResponseBean? = null
    private var adBean: NativeBean? = null

    constructor(context: Context) : super(context) {
        // Inflating with attachToRoot true makes the layout a child of this view, so binding works
        // on views already in the hierarchy.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.mvs_rtb_layout_default_native_view, this, true
        )
        vm = NativeViewModel()
        binding.clickArea.setOnClickListener {
            jumpToBrowser()
        }
    }

    /**
     * Does the same setup as the one-argument constructor; Android uses this one when the view is
     * inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.mvs_rtb_layout_default_native_view, this, true
        )
        vm = NativeViewModel()
        binding.clickArea.setOnClickListener {
            jumpToBrowser()
        }
    }

    /**
     * The win notice is sent only when the first bid of the first seatbid has an nurl and both the
     * request and response were stored. The bean goes into the view model and is parsed before
     * binding.vm is assigned, so the layout sees parsed data. Impressions are tracked last.
     */
    private fun fillNativeView() {
        if (adBean == null) {
            return
        }
        val nurl = rtbBean?.seatbid?.firstOrNull()?.bid?.firstOrNull()?.nurl
        if (nurl != null && entity != null && rtbBean != null) {
            TrackMacroUrl().track(nurl, entity!!, rtbBean!!)
        }
        vm.nativeBean = adBean
        vm.parseData(adBean!!)
        binding.vm = vm
        trackImpression()
    }

    /**
     * Does nothing when the link has no url or CommonUtil gives no intent. FLAG_ACTIVITY_NEW_TASK
     * lets the start work from a non-Activity context. Click trackers fire only after the browser
     * is started, and null or empty entries are skipped.
     */
    private fun jumpToBrowser() {
        val url = vm.nativeBean?.native?.link?.url
        val clickTrackers = vm.nativeBean?.native?.link?.clicktrackers
        url?.let {
            val uri = Uri.parse(it)
            CommonUtil.getBrowserIntent(context, uri)?.let { intent ->
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                clickTrackers?.forEach { tracker ->
                    tracker?.let { trackerUrl ->
                        if (trackerUrl.isNotEmpty()) {
                            AdTrackRequest().track(trackerUrl)
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests each non-empty imptracker, then each entry with a url from both the eventtrackers
     * and eventTrackers lists.
     */
    private fun trackImpression() {
        vm.nativeBean?.native?.imptrackers?.forEach {
            if (!it.isNullOrEmpty()) {
                AdTrackRequest().track(it)
            }
        }
        vm.nativeBean?.native?.eventtrackers?.forEach {
            val url = it.url
            if (url == null) {
                return@forEach
            }
            AdTrackRequest().track(url)
        }
        vm.nativeBean?.native?.eventTrackers?.forEach {
            val url = it.url
            if (url == null) {
                return@forEach
            }
            AdTrackRequest().track(url)
        }
    }

    interface OnAdLoadListener {
        fun onAdLoadSuccess()
        fun onAdLoadFail()
    }

    /**
     * The request and response are stored even when loading fails. Failure is reported when the
     * request fails, when adm is null or empty, or when Gson throws or yields null.
     * onAdLoadSuccess runs before fillNativeView, so the view is not yet bound when the listener
     * is called.
     */
    fun loadAd(adUnitId: String, listener: OnAdLoadListener? = null) {
        AdRequestUtil().requestNative(context, adUnitId) { result ->
            entity = result.req
            rtbBean = result.res
            if (result.success) {
                val adm = result.res?.seatbid?.firstOrNull()?.bid?.firstOrNull()?.adm
                if (adm.isNullOrEmpty()) {
                    listener?.onAdLoadFail()
                    return@requestNative
                }
                adBean = try { com.google.gson.Gson().fromJson(adm, NativeBean::class.java) } catch (e: com.google.gson.JsonParseException) { null }
                if (adBean == null) {
                    listener?.onAdLoadFail()
                    return@requestNative
                }
                listener?.onAdLoadSuccess()
                fillNativeView()
            } else {
                listener?.onAdLoadFail()
            }
        }
    }
}
