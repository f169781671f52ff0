/*
 * Rewarded video view that withholds the close button until the player reports zero time left,
 * then grants the reward once through onRewardListener. Each time-left report from the player
 * marks the video as ready and, until the reward is granted, shows a countdown. initVastXml also
 * starts an 8-second fallback timer that enables closing only if no report has arrived by then.
 * The two constructors install identical logic.
 */
package com.melrenia.rtb.ad.view.reward

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melrenia.rtb.R
import com.melrenia.rtb.ad.view.base.BaseVideoView
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 激励
 */
class VideoRewardView : BaseVideoView {

    private var hasGetReward = false // 是否已经领取了奖励
    private var videoReady = false // 用来检验视频是否准备好了
    private val leftTimeText: TextView
    private val closeArea: LinearLayout
    var onRewardListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        leftTimeText = findViewById(R.id.reward_time)
        closeArea = findViewById(R.id.close_area)
        closeArea.visibility = View.GONE
        close.isEnabled = false // 未开启时如果用户点击了，则不进行回调



        // Runs on the main dispatcher so the flags and views change on one thread; once
        // hasGetReward is true, later reports only mark readiness.
        vastPlayer.onVideoTimeLeftListener = { timeLeft ->
            CoroutineScope(Dispatchers.Main).launch {
                videoReady = true
                if (!hasGetReward) {
                    if (timeLeft == 0) { //表示直接关闭，获取奖励
                        close.isEnabled = true
                        leftTimeText.setText(R.string.mvs_rtb_reward_granted)
                        hasGetReward = true
                        callReward()
                    } else {
                        closeArea.visibility = View.VISIBLE
                        val timeText = context.resources.getString(R.string.mvs_rtb_reward_left_time)
                        // For example, timeLeft 5 shows "5" followed by the localized suffix,
                        // while the close button stays disabled.
                        leftTimeText.text = "$timeLeft $timeText"
                    }
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        leftTimeText = findViewById(R.id.reward_time)
        closeArea = findViewById(R.id.close_area)
        closeArea.visibility = View.GONE
        close.isEnabled = false // 未开启时如果用户点击了，则不进行回调
        vastPlayer.onVideoTimeLeftListener = { timeLeft ->
            CoroutineScope(Dispatchers.Main).launch {
                videoReady = true
                if (!hasGetReward) {
                    if (timeLeft == 0) { //表示直接关闭，获取奖励
                        close.isEnabled = true
                        leftTimeText.setText(R.string.mvs_rtb_reward_granted)
                        hasGetReward = true
                        callReward()
                    } else {
                        closeArea.visibility = View.VISIBLE
                        val timeText = context.resources.getString(R.string.mvs_rtb_reward_left_time)
                        leftTimeText.text = "$timeLeft $timeText"
                    }
                }
            }
        }
    }

    private fun callReward() {
        onRewardListener?.invoke()
    }


    override val layoutId: Int
        get() = R.layout.mvs_rtb_reward_video

    override fun initVastXml(vastXml: String) {
        super.initVastXml(vastXml)
        // Started right after parsing is requested, so the 8-second window counts from this call,
        // not from the start of playback.
        setCloseTimer()
    }


    /**
     * 设置x显示时间
     */
    private fun setCloseTimer() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Cancelling inside the task makes it run only once and lets the timer thread end.
                timer.cancel()
                CoroutineScope(Dispatchers.Main).launch {
                    // If any time-left report came first, the countdown already controls the close
                    // button and this fallback does nothing.
                    if (!videoReady) {
                        closeArea.visibility = View.VISIBLE
                        close.isEnabled = true
                    }
                }

            }
        }, 8000)
    }


}
