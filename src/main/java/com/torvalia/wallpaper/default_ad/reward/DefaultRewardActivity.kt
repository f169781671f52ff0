/*
 * Runs a full-screen reward screen with a YouTube player, custom controls and a per-second
 * countdown that grants a reward. onCreate binds the layout to DefaultAdViewModel and wires up the
 * close thumbnail, the mute button and the player listeners. It starts the countdown only when the
 * current ad has no video. Each tick decrements remainingSeconds on the Timer thread and applies
 * UI changes through lifecycleScope. When the count reaches zero, the tick shows the close
 * thumbnail, sets the granted text and posts RewardEvent("default_reward") on EventBus. onPause
 * cancels both timers and pauses the player. onResume schedules RewardTimeoutTask 4000 ms out and
 * resumes playback. The back button is ignored.
 */
package com.torvalia.wallpaper.default_ad.reward

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.phonor.ctsfjdtbzjx.R
import com.melrenia.rtb.event.RewardEvent
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.databinding.VideoPlayerBinding
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import listeners.RewardCloseClickListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import app.rewardad.DefaultAdViewModel
import app.rewardad.MuteClickListener
import app.rewardad.PlayerReadyListener
import app.rewardad.PlayerStateListener
import app.rewardad.RewardTimeoutTask
import java.util.Timer
import java.util.TimerTask

class DefaultRewardActivity : AppCompatActivity() {
    /**
     * One-shot timer created in onResume and cancelled in onPause and before each reschedule.
     */
    var resumeTimer: Timer? = null
    /**
     * Null whenever no countdown is running: it is cleared on reaching zero, in onPause, and
     * before a restart.
     */
    var countdownTimer: Timer? = null
    /**
     * Not reset by startCountdown, so a restarted countdown continues from the current value
     * rather than from 15.
     */
    var remainingSeconds: Int = 15
    var active: Boolean = true
    lateinit var binding : VideoPlayerBinding
    lateinit var viewModel : DefaultAdViewModel

    companion object {
        const val ZERO_VALUE: Int = 0
        @JvmStatic
        fun finishActivity(activity: DefaultRewardActivity) {
            activity.finish()
        }
    }

    // Start or restart countdown
    fun startCountdown() {
        // Cancels any running timer first, so two timers never decrement remainingSeconds
        // together.
        countdownTimer?.cancel()
        countdownTimer = null
        countdownTimer = Timer()
        countdownTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The first tick fires at once, turning 15 into 14, so zero is reached about 14
                // seconds after the start.
                remainingSeconds--
                lifecycleScope.launch {
                    // The view changes run inside lifecycleScope.launch because run() executes on
                    // the Timer's background thread.
                    binding.controls.visibility = View.VISIBLE
                    if (remainingSeconds <= 0) {
                        binding.thumbnail.visibility = View.VISIBLE
                        binding.titleText.text = getString(R.string.ads_reward_granted)
                        // Notify that the reward was granted
                        EventBus.getDefault().post(RewardEvent("default_reward"))
                        countdownTimer?.cancel()
                        countdownTimer = null
                    }else {
                        // With remainingSeconds 9, this shows "9 " followed by the left-time
                        // string.
                        binding.titleText.text = remainingSeconds.toString() +" " + getString(R.string.ads_reward_left_time)
                    }
                }

            }
        }, 0, 1000) // Update every second
    }

    override fun finish() {
        super.finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the content and layout
        binding = DataBindingUtil.setContentView(this, R.layout.default_reward_screen_view)
        // Scoped to this activity through ViewModelProvider, and bound to the layout as its item.
        viewModel = ViewModelProvider(this)[DefaultAdViewModel::class.java]
        // Set ViewModel for data binding
        binding.setItem(viewModel)

        // Close button
        binding.thumbnail.setOnClickListener(RewardCloseClickListener(this, 3))

        var mYouTubePlayerView: YouTubePlayerView = binding.playerView
        var myCustomUi: View =
            mYouTubePlayerView.inflateCustomPlayerUi(R.layout.default_reward_video_controller_ui)

        mYouTubePlayerView.getYouTubePlayerWhenReady(PlayerReadyListener(this))

        val muteUnmute : ImageView = myCustomUi.findViewById(R.id.mute)

        muteUnmute.setOnClickListener(MuteClickListener(mYouTubePlayerView, this, muteUnmute))

        binding.playerView.addYouTubePlayerListener(PlayerStateListener(this))

        val ad = viewModel.currentAd.value
        // Without a video the reward is granted after the countdown
        if (ad?.video.isNullOrEmpty()) {
            startCountdown()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after the activity is destroyed.
        binding.playerView.release()
    }

    override fun onBackPressed(){
        // do nothing.
    }

    override fun onPause() {
        super.onPause()
        // Both timers stop while paused; the countdown reference is cleared so startCountdown
        // begins from a clean state.
        resumeTimer?.cancel()
        countdownTimer?.cancel()
        countdownTimer = null
        // The callback defers the pause until the player is ready.
        binding.playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.pause()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        resumeTimer?.cancel()
        resumeTimer = Timer()
        // RewardTimeoutTask fires once, 4000 ms after each resume, unless onPause cancels it
        // first.
        resumeTimer?.schedule(RewardTimeoutTask(this), 4000)
        binding.playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.play()
            }
        })
    }
}
