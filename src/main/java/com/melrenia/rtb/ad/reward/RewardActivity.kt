package com.melrenia.rtb.ad.reward

import org.greenrobot.eventbus.EventBus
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
                EventBus.getDefault().post(AdEvent(adId, 1))
            } else {
                EventBus.getDefault().post(AdEvent(adId, 3))
                finish()
            }
        } else {
            EventBus.getDefault().post(AdEvent(adId, 3))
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
        videoView.onCloseListener = {
            EventBus.getDefault().post(AdEvent(adId, 3))
            finish()
        }
        videoView.onRewardListener = {
            EventBus.getDefault().post(AdEvent(adId, 4))
        }
        videoView.setOnClickListener {}
    }
}
