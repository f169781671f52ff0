/*
 * Shows one real-time-bidding ad inside a FrameLayout. loadAd requests a bid at the current width
 * and height, stores the request, the response and the first bid's markup, then tells the listener
 * whether it succeeded. Rendering needs the view to be both loaded and attached: loadAd calls show
 * if the view is already attached, and onAttachedToWindow calls it otherwise. show picks a banner,
 * video or native child view by ad type, adds it to the inflated container, then fires the winning
 * bid's notice URL.
 */
package com.melrenia.rtb.ad.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.melrenia.rtb.R
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_BANNER
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_NATIVE
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_VIDEO
import com.melrenia.rtb.ad.req.AdRequestUtil
import com.melrenia.rtb.ad.req.AdResult
import com.melrenia.rtb.ad.view.banner.BannerBannerView
import com.melrenia.rtb.ad.view.banner.NativeBannerView
import com.melrenia.rtb.ad.view.banner.VideoBannerView
import com.melrenia.rtb.databinding.MvsRtbBannerViewBinding
import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.model.NativeBean
import com.melrenia.rtb.model.RTBResponseBean
import com.melrenia.rtb.track.TrackMacroUrl
import com.melrenia.rtb.util.DpUtil

import com.google.gson.Gson
import com.google.gson.JsonParseException

class BannerView : FrameLayout {

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this view and every ad
     * view goes into its container.
     */
    private val binding: MvsRtbBannerViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(getContext()),
        R.layout.mvs_rtb_banner_view, this, true
    )

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    private var adResult: AdResult? = null
    private var entity: RTBReqEntity? = null
    private var result: RTBResponseBean? = null

    private var adUnitId: String? = null
    private var adm: String? = null
    private var adType: Int = 0

    /**
     * Set at the start of show, before any child is built, so a later attach or load cannot add a
     * second ad view.
     */
    private var hasShow:Boolean = false

    interface OnAdLoadListener {
        fun onAdLoadSuccess()
        fun onAdLoadFail()
    }

    private fun initBannerView() {
        val dAdm = adm ?: return
        val bannerView = BannerBannerView(getContext()).apply {
            setBannerSize(currentAdWidth, currentAdHeight)
            setAdm(dAdm)
        }
        binding.container.addView(bannerView)
    }

    private fun initNativeView() {
        val dAdm = adm ?: return
        val nativeBannerView = NativeBannerView(getContext())
        // If the markup does not parse as NativeBean, the container stays empty, and show will not
        // retry because hasShow is already true.
        val nativeBean = try { Gson().fromJson(dAdm, NativeBean::class.java) } catch (e: JsonParseException) { return }
        nativeBannerView.setSize(currentAdWidth, currentAdHeight)
        nativeBannerView.setNativeBean(nativeBean)
        // setSize gets the unconverted width and height, while the dp2px results become the
        // child's layout size in addView.
        val widthPx = DpUtil.dp2px(getContext(), currentAdWidth)
        val heightPx = DpUtil.dp2px(getContext(), currentAdHeight)
        binding.container.addView(nativeBannerView, widthPx, heightPx)
    }

    private fun initVideoView() {
        val dAdm = adm ?: return
        val videoBannerView = VideoBannerView(getContext())
        videoBannerView.initVastXml(dAdm)
        val widthPx = DpUtil.dp2px(getContext(), currentAdWidth)
        val heightPx = DpUtil.dp2px(getContext(), currentAdHeight)
        binding.container.addView(videoBannerView, widthPx, heightPx)
    }

    /**
     * Width and height default to the small 320 by 50 preset. They are sent with the bid request
     * and size the child view, so set them before loadAd.
     */
    private var currentAdSize: Int = BANNER_SIZE_SMALL
    private var currentAdWidth: Int = 320
    private var currentAdHeight: Int = 50

    fun setAdSize(adSize: Int) {
        currentAdSize = adSize
        // An unknown adSize updates currentAdSize but keeps the previous width and height; for
        // example, setAdSize(5) after MEDIUM leaves 300 by 250.
        when (adSize) {
            BANNER_SIZE_SMALL -> {
                currentAdWidth = 320
                currentAdHeight = 50
            }
            BANNER_SIZE_MEDIUM -> {
                currentAdWidth = 300
                currentAdHeight = 250
            }
            BANNER_SIZE_LARGE -> {
                currentAdWidth = 320
                currentAdHeight = 480
            }
        }
    }

    fun setAdSize(width: Int, height: Int) {
        currentAdWidth = width
        currentAdHeight = height
    }

    // Builds the ad view for the loaded ad type, only once per view
    private fun show() {
        if (hasShow || adm.isNullOrEmpty()) {
            return
        }
        hasShow = true
        // Chooses by adResult's adType; any other value builds nothing, but the notice URL below
        // is still tracked.
        when (adResult?.adType) {
            RTB_TYPE_BANNER -> {
                initBannerView()
            }

            RTB_TYPE_VIDEO -> {
                initVideoView()
            }

            RTB_TYPE_NATIVE -> {
                initNativeView()
            }
            else -> {}
        }
        trackNurl()
    }

    private fun trackNurl() {
        // Uses the same first bid of the first seat bid that supplied adm, and tracks only when
        // that nurl, the request entity and the response are all present.
        val nurl: String? = result?.seatbid?.firstOrNull()?.bid?.firstOrNull()?.nurl
        if (nurl != null && entity != null && result != null) {
            TrackMacroUrl().track(nurl, entity!!, result!!)
        }
    }

    fun loadAd(adUnitId: String, listener: OnAdLoadListener? = null) {
        AdRequestUtil().requestBanner(
            getContext(),
            adUnitId,
            currentAdWidth,
            currentAdHeight
        ) { ar ->
            adResult = ar
            // Each callback overwrites these fields, but hasShow is never reset, so a second
            // loadAd on this view builds no new child.
            entity = ar.req
            result = ar.res
            adType = ar.adType
            if (result == null) {
                listener?.onAdLoadFail()
                return@requestBanner
            }
            adm = result?.seatbid?.firstOrNull()?.bid?.firstOrNull()?.adm
            // If the first bid has null or empty markup, onAdLoadFail is reported and show is
            // never reached.
            if (adm.isNullOrEmpty()) {
                listener?.onAdLoadFail()
                return@requestBanner
            }
            listener?.onAdLoadSuccess()
            // Success is reported before rendering; if the view is not attached yet,
            // onAttachedToWindow renders it later.
            if (isAttachedToWindow) show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        show()
    }

    companion object {
        const val BANNER_SIZE_SMALL = 1
        const val BANNER_SIZE_MEDIUM = 2
        const val BANNER_SIZE_LARGE = 3
    }
}
