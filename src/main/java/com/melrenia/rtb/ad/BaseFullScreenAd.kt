/*
 * Loads one RTB bid for a reward or interstitial unit and shows it through an Activity that the
 * subclass supplies. loadAd sends the request, and parseAdContent stores the request and response.
 * It then decodes the first bid's adm as banner markup, native JSON or VAST XML, based on the
 * result's adType, and calls onAdLoaded or onAdFailedToLoad. show tracks the bid's nurl, packs the
 * creative into the intent tagged with adId, and registers on the default EventBus. onGetAdStatus
 * passes each AdEvent that carries this adId to the callback, and unregisters on close. show reads
 * only what the last successful load stored.
 */
package com.melrenia.rtb.ad

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.melrenia.rtb.ad.AdConstants.AD_TYPE_INSTL
import com.melrenia.rtb.ad.AdConstants.AD_TYPE_REWARD
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_BANNER
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_NATIVE
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_VIDEO
import com.melrenia.rtb.ad.req.AdRequestUtil
import com.melrenia.rtb.ad.req.AdResult
import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.event.AdEvent
import com.melrenia.rtb.event.EventConstants.AD_STATUS_CLICK
import com.melrenia.rtb.event.EventConstants.AD_STATUS_CLOSE
import com.melrenia.rtb.event.EventConstants.AD_STATUS_REWARD
import com.melrenia.rtb.event.EventConstants.AD_STATUS_SHOW
import com.melrenia.rtb.model.NativeBean
import com.melrenia.rtb.model.RTBResponseBean
import com.melrenia.rtb.track.TrackMacroUrl

import org.greenrobot.eventbus.ThreadMode

import com.google.gson.Gson

import java.util.UUID

abstract class BaseFullScreenAd constructor(val context: Context, val adUnitId: String) {

    private var entity: RTBReqEntity? = null
    private var rtbBean: RTBResponseBean? = null

    private var adVastXml: String? = null
    private var adNativeBean: NativeBean? = null
    private var adBanner: String? = null

    /**
     * Random per instance; it ties AdEvents posted by the shown Activity back to this object in
     * onGetAdStatus.
     */
    var adId: String = UUID.randomUUID().toString()

    /**
     * Set from AdResult.adType (an RTB_TYPE_* code, not an AD_TYPE_*). It picks both how adm is
     * decoded and which intent extras show writes.
     */
    private var adType: Int = RTB_TYPE_BANNER
    private fun parseAdContent(result: AdResult) {
        if (result.success) {
            entity = result.req
            rtbBean = result.res

            adType = result.adType

            // Only the first seatbid's first bid is used; a null or empty adm at any level counts
            // as a failed load.
            val adContent = rtbBean?.seatbid?.firstOrNull()?.bid?.firstOrNull()?.adm
            if (adContent.isNullOrEmpty()) {
                onAdFailedToLoad()
            } else {
                try {
                    when (adType) {
                        RTB_TYPE_BANNER -> {
                            adBanner = adContent
                            onAdLoaded()
                        }

                        RTB_TYPE_NATIVE -> {
                            // A malformed native JSON throws here and is reported through
                            // onAdFailedToLoad by the catch below.
                            adNativeBean = Gson().fromJson(adContent, NativeBean::class.java)
                            onAdLoaded()
                        }

                        RTB_TYPE_VIDEO -> {
                            adVastXml = adContent
                            onAdLoaded()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    onAdFailedToLoad()
                }
            }
        } else {
            onAdFailedToLoad()
        }
    }

    /**
     * Takes an AD_TYPE_* code; values other than AD_TYPE_REWARD or AD_TYPE_INSTL send no request.
     */
    fun loadAd(adType: Int) {
        when (adType) {
            AD_TYPE_REWARD -> {
                AdRequestUtil().requestReward(context, adUnitId, callback = { result ->
                    parseAdContent(result)
                })
            }

            AD_TYPE_INSTL -> {
                AdRequestUtil().requestInstl(context, adUnitId, callback = { result ->
                    parseAdContent(result)
                })
            }
        }
        // Runs right after the request is issued, before parseAdContent reports its result, and
        // also runs for unsupported types.
        onAdLoad()
    }

    private var showCallback: AdFullScreenCallback? = null
    fun show(activity: Activity, callback: AdFullScreenCallback) {
        showCallback = callback


        // Tracked only when a load succeeded, so that both the request and the response are
        // present for macro expansion.
        val nurl = rtbBean?.seatbid?.firstOrNull()?.bid?.firstOrNull()?.nurl
        if (nurl != null && entity != null && rtbBean != null) {
            TrackMacroUrl().track(nurl, entity!!, rtbBean!!)
        }

        val intent: Intent = getAdIntent(activity)
        // The Activity needs this id to tag the AdEvents it posts, so they reach this instance's
        // callback.
        intent.putExtra("ad_id", adId)
        when (adType) {
            RTB_TYPE_BANNER -> {
                intent.putExtra("banner", adBanner)
                // Width and height come from the first impression of the stored request; if there
                // is no request, both extras are null.
                val bannerWidth = entity?.imp?.get(0)?.banner?.w
                val bannerHeight = entity?.imp?.get(0)?.banner?.h
                intent.putExtra("banner_width", bannerWidth)
                intent.putExtra("banner_height", bannerHeight)
            }

            RTB_TYPE_NATIVE -> {
                intent.putExtra("native_bean", Gson().toJson(adNativeBean))
            }

            RTB_TYPE_VIDEO -> {
                intent.putExtra("vast_xml", adVastXml)
            }
        }
        // The Activity reads rtb_ad_type to know which of the banner, native_bean or vast_xml
        // extras to use.
        intent.putExtra("rtb_ad_type", adType)
        activity.startActivity(intent)

        // Registers after startActivity. The isRegistered check stops a repeated show from
        // registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread, so callback methods can touch UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetAdStatus(event: AdEvent) {
        if (event.adId != adId) {
            return
        }
        when (event.adStatus) {
            AD_STATUS_SHOW -> {
                showCallback?.onAdDisplay()
            }

            // Close is the only event that unregisters; events posted after it no longer reach
            // this instance.
            AD_STATUS_CLOSE -> {
                showCallback?.onAdHidden()
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this)
                }
            }

            AD_STATUS_REWARD -> {
                showCallback?.onReward()
            }

            AD_STATUS_CLICK -> {
                showCallback?.onClick()
            }
        }
    }

    abstract fun onAdLoad()

    abstract fun onAdLoaded()

    abstract fun onAdFailedToLoad()

    abstract fun getAdIntent(activity: Activity): Intent
}
