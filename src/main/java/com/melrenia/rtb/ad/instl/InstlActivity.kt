/*
 * Shows a full-screen interstitial for one ad and reports its lifecycle over EventBus. onCreate
 * reads the ad id and type from the intent, then that type's payload: "banner" markup with an
 * optional size, "native_bean" JSON or "vast_xml". If the payload is missing or the type is
 * unknown, it posts AD_STATUS_CLOSE and finishes at once. Otherwise the matching view becomes the
 * content and AD_STATUS_SHOW is posted. Each view's close listener posts AD_STATUS_CLOSE with the
 * same id and finishes, while the back key is swallowed.
 */
package com.melrenia.rtb.ad.instl

import org.greenrobot.eventbus.EventBus

import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity

import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_BANNER
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_NATIVE
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_VIDEO
import com.melrenia.rtb.ad.view.instl.BannerInstlView
import com.melrenia.rtb.ad.view.instl.NativeInstlView
import com.melrenia.rtb.ad.view.instl.VideoInstlView
import com.melrenia.rtb.event.AdEvent
import com.melrenia.rtb.event.EventConstants.AD_STATUS_CLOSE
import com.melrenia.rtb.event.EventConstants.AD_STATUS_SHOW
import com.melrenia.rtb.model.NativeBean

import com.google.gson.Gson

class InstlActivity : AppCompatActivity() {

    private var bannerWidth = 0
    private var bannerHeight = 0

    /**
     * Defaults to "instl" and is replaced in onCreate by the "ad_id" extra when present; every
     * posted AdEvent carries it.
     */
    private var adId: String = "instl"

    private fun initBannerView(adm: String) {
        val bannerInstlView = BannerInstlView(this)
        setContentView(bannerInstlView)
        // The size is applied only when both extras are non-zero; for example, width 320 with
        // height 0 leaves the view at its own size.
        if (bannerWidth != 0 && bannerHeight != 0) {
            bannerInstlView.setBannerSize(bannerWidth, bannerHeight)
        }
        bannerInstlView.setAdm(adm)
        bannerInstlView.onCloseListener = {
            EventBus.getDefault().post(AdEvent(adId, AD_STATUS_CLOSE))
            finish()
        }
    }

    private fun initNativeView(nativeJson: String) {
        val nativeBean = Gson().fromJson(nativeJson, NativeBean::class.java)

        val nativeInstlView = NativeInstlView(this)
        setContentView(nativeInstlView)

        nativeInstlView.setNativeBean(nativeBean)
        nativeInstlView.onCloseListener = {
            EventBus.getDefault().post(AdEvent(adId, AD_STATUS_CLOSE))
            finish()
        }
    }

    private fun initVideoView(vastXml: String) {
        val videoInstlView = VideoInstlView(this)
        // The VAST XML is handed over before setContentView here, while the banner and native
        // views are set as content first.
        videoInstlView.initVastXml(vastXml)
        setContentView(videoInstlView)
        videoInstlView.onCloseListener = {
            EventBus.getDefault().post(AdEvent(adId, AD_STATUS_CLOSE))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adId = intent.getStringExtra("ad_id") ?: "instl"
        val adType = intent.getIntExtra("rtb_ad_type", 0)
        when (adType) {
            RTB_TYPE_BANNER -> {
                val banner = intent.getStringExtra("banner")
                bannerWidth = intent.getIntExtra("banner_width", 0)
                bannerHeight = intent.getIntExtra("banner_height", 0)
                if (banner == null) {
                    EventBus.getDefault().post(AdEvent(adId, AD_STATUS_CLOSE))
                    finish()
                    return
                }
                initBannerView(banner)
            }
            RTB_TYPE_NATIVE -> {
                val nativeJson = intent.getStringExtra("native_bean")
                if (nativeJson == null) {
                    EventBus.getDefault().post(AdEvent(adId, AD_STATUS_CLOSE))
                    finish()
                    return
                }
                initNativeView(nativeJson)
            }
            RTB_TYPE_VIDEO -> {
                val xml = intent.getStringExtra("vast_xml")
                if (xml == null) {
                    EventBus.getDefault().post(AdEvent(adId, AD_STATUS_CLOSE))
                    finish()
                    return
                }
                initVideoView(xml)
            }

            else -> {
                EventBus.getDefault().post(AdEvent(adId, AD_STATUS_CLOSE))
                finish()
                return
            }
        }
        // Only the three successful branches reach this line; every failure path returns earlier,
        // so listeners get either SHOW or an immediate CLOSE.
        EventBus.getDefault().post(AdEvent(adId, AD_STATUS_SHOW))
    }

    /**
     * Left empty so the system back action does not finish the interstitial.
     */
    override fun onBackPressed() {}

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Tests the event's own key code, not keyCode. A back press is consumed by returning true,
        // and a null event falls through to super.
        if ((event?.keyCode == KeyEvent.KEYCODE_BACK)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
