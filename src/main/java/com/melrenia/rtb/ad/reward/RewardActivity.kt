package com.melrenia.rtb.ad.reward

import ad.AdEventBus
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.melrenia.rtb.ad.view.reward.VideoRewardView
import com.melrenia.rtb.event.AdEvent

class RewardActivity : AppCompatActivity() {
    private lateinit var adId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adId = intent.getStringExtra("ad_id") ?: "reward"

        if (intent.getIntExtra("rtb_ad_type", 0) == 3) {
            val vastXml = intent.getStringExtra("vast_xml")
            if (vastXml != null) {
                initVideoView(vastXml)
                AdEventBus.getInstance().post(AdEvent(adId, 1))
            } else {
                AdEventBus.getInstance().post(AdEvent(adId, 3))
                finish()
            }
        } else {
            AdEventBus.getInstance().post(AdEvent(adId, 3))
            finish()
        }
    }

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
        videoView.setOnCloseListener {
            AdEventBus.getInstance().post(AdEvent(adId, 3))
            finish()
        }
        videoView.setOnRewardListener {
            AdEventBus.getInstance().post(AdEvent(adId, 4))
        }
        videoView.setOnClickListener {}
    }
}
