/*
 * Shows a rewarded ad from an AdsResultData under "ad_data" and an optional "ad_reward_id",
 * posting every ScreenEvent with that reward id. When the ad has no video URL, a one-second
 * countdown runs instead; at zero it reveals the close button, shows the granted text and posts
 * event 4. onResume plays the player and arms an 8-second AdsRewardTimeoutTask. onPause pauses the
 * player and cancels both timers. finish posts event 3, and back presses are ignored.
 */
package com.melrenia.ads_library.ad.reward

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ads.binding.AdRewardBinding
import rewardclick.RewardClickListener
import cn.phonor.ctsfjdtbzjx.R
import com.melrenia.ads_library.model.AdsResultData
import kotlinx.coroutines.launch
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import reward.AdsRewardTimeoutTask
import reward.RewardAdViewModel
import reward.YouTubeListener
import base.AdsBaseActivity
import org.greenrobot.eventbus.EventBus
import events.ScreenEvent
import java.util.Timer
import java.util.TimerTask

class AdsRewardActivity : AdsBaseActivity() {
    lateinit var viewModel: RewardAdViewModel
    lateinit var binding: AdRewardBinding
    lateinit var adData: AdsResultData
    /**
     * Countdown timer. It is null when no countdown is running.
     */
    var timer: Timer? = null
    /**
     * Holds the pending AdsRewardTimeoutTask armed in onResume.
     */
    var delayTimer: Timer? = null
    /**
     * Stays "" when the intent carries no reward id, and that value is still used in the events.
     */
    var rewardId = ""
    /**
     * With a first tick at delay 0, the count drops to 14 at once and reaches 0 on the fifteenth
     * tick, about 14 seconds after the start. startCountdown never resets it, so a restart carries
     * on from the current value.
     */
    var remainingSeconds: Int = 15

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Passed to getYouTubePlayerWhenReady, so play or pause happens once the player is ready,
         * even if it is not ready yet.
         */
        class PlayListener : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.play()
            }
        }

        class PauseListener : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.pause()
            }
        }
    }

    fun startCountdown() {
        // Cancelling first keeps two timers from both decrementing, which would make the count
        // fall twice per second.
        timer?.cancel()
        timer = null
        timer = Timer().apply {
            schedule(
                object : TimerTask() {
                    override fun run() {
                        // run executes on the Timer's own thread, so view changes are launched on
                        // lifecycleScope, which dispatches to the main thread.
                        remainingSeconds--
                        lifecycleScope.launch {
                            // Set on every tick, so the close area appears from the first tick.
                            binding.closeArea.setVisibility(View.VISIBLE)
                            if (remainingSeconds <= 0) {
                                binding.closeButton.setVisibility(View.VISIBLE)
                                binding.rewardTime.text = getString(R.string.ads_reward_granted)
                                EventBus.getDefault().post(
                                    ScreenEvent(
                                        rewardId,
                                        4
                                    )
                                )
                                // Stopping here makes event 4 post only once for this countdown.
                                timer?.cancel()
                                timer = null
                            } else {
                                binding.rewardTime.text =
                                    "${remainingSeconds} ${getString(R.string.ads_reward_left_time)}"
                            }
                        }
                    }
                },
                0,
                1000,
            )
        }
    }

    /**
     * Runs for every finish, including the early exit in onCreate, so event 3 can be posted with
     * rewardId still "".
     */
    override fun finish() {
        super.finish()
        EventBus.getDefault().post(ScreenEvent(rewardId, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getSerializableExtra("ad_data")?.let {
            // The reward id is read only when ad data is present.
            intent.getStringExtra("ad_reward_id")?.let { id ->
                rewardId = id
            }
            adData = it as AdsResultData
        } ?: run {
            finish()
            return
        }
        viewModel = ViewModelProvider(this)[RewardAdViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.ads_activity_reward)
        binding.setItem(viewModel)
        binding.setLifecycleOwner(this)
        viewModel.setup(adData, screenName)
        binding.closeButton.setOnClickListener(RewardClickListener(this, 5))
        initYouTubePlayer(binding.fullScreenAd.videoPlayer)
        // The listener receives the activity itself.
        binding.fullScreenAd.videoPlayer.addYouTubePlayerListener(YouTubeListener(this))

        // Without a video URL the reward comes from the countdown
        if (adData.creative_list?.video?.firstOrNull()?.url.isNullOrEmpty()) {
            startCountdown()
        }
        EventBus.getDefault().post(ScreenEvent(rewardId, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized) binding.fullScreenAd.videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Both timers stop while the screen is hidden, so neither the countdown nor the timeout
        // fires in the background.
        delayTimer?.cancel()
        timer?.cancel()
        timer = null
        binding.fullScreenAd.videoPlayer.getYouTubePlayerWhenReady(PauseListener())
    }

    override fun onResume() {
        super.onResume()
        delayTimer?.cancel()
        // Each resume restarts the 8000 ms timeout from zero; cancelling first leaves at most one
        // pending task.
        delayTimer = Timer().apply { schedule(AdsRewardTimeoutTask(this@AdsRewardActivity), 8000) }
        binding.fullScreenAd.videoPlayer.getYouTubePlayerWhenReady(PlayListener())
    }

    // Disable back button on this screen
    override fun onBackPressed() {
        // do nothing
    }
}
