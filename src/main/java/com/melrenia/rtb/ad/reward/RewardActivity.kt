/*
 * Shows a full-screen rewarded video built from VAST XML in the launching intent, and reports its
 * life cycle as AdEvent posts on the default EventBus, keyed by the ad id. onCreate posts SHOW
 * once the video view is set up, or posts CLOSE and finishes when nothing can be shown. Later,
 * REWARD and CLOSE come from the video view's listeners.
 */
package com.melrenia.rtb.ad.reward

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_VIDEO
import com.melrenia.rtb.ad.view.reward.VideoRewardView
import com.melrenia.rtb.event.AdEvent
import com.melrenia.rtb.event.EventConstants.AD_STATUS_CLOSE
import com.melrenia.rtb.event.EventConstants.AD_STATUS_REWARD
import com.melrenia.rtb.event.EventConstants.AD_STATUS_SHOW

class RewardActivity : AppCompatActivity() {
    private lateinit var adId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "reward" when the extra is absent, so events always carry an id.
        adId = intent.getStringExtra("ad_id") ?: "reward"

        // Any type other than RTB_TYPE_VIDEO ends the activity at once with CLOSE.
        if (intent.getIntExtra("rtb_ad_type", 0) == RTB_TYPE_VIDEO) {
            val vastXml = intent.getStringExtra("vast_xml")
            if (vastXml != null) {
                initVideoView(vastXml)
                EventBus.getDefault().post(AdEvent(adId, AD_STATUS_SHOW))
            } else {
                EventBus.getDefault().post(AdEvent(adId, AD_STATUS_CLOSE))
                finish()
            }
        } else {
            EventBus.getDefault().post(AdEvent(adId, AD_STATUS_CLOSE))
            finish()
        }
    }

    /**
     * Together with the empty onBackPressed, this swallows the back key. The user cannot leave
     * with back and must use the video view's close listener, which posts CLOSE before finishing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        event?.let {
            if (it.keyCode == KeyEvent.KEYCODE_BACK) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {}

    private fun initVideoView(vastXml: String) {
        val videoView = VideoRewardView(this)
        videoView.initVastXml(vastXml)
        setContentView(videoView)
        videoView.onCloseListener = {
            EventBus.getDefault().post(AdEvent(adId, AD_STATUS_CLOSE))
            finish()
        }
        videoView.onRewardListener = {
            EventBus.getDefault().post(AdEvent(adId, AD_STATUS_REWARD))
        }
        videoView.setOnClickListener {}
    }
}
