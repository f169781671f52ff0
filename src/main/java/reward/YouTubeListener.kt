/*
 * Player listener that links video playback to the reward activity's countdown. Only state changes
 * are acted on. Entering PLAYING starts the countdown while seconds remain, and every other
 * callback and state is ignored.
 */
package reward

import com.melrenia.ads_library.ad.reward.AdsRewardActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class YouTubeListener(val activity: AdsRewardActivity) : YouTubePlayerListener {
    /**
     * The empty callbacks exist only to satisfy the listener interface.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, value: Float) {
    }

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, value: PlayerConstants.PlaybackQuality) {
    }

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, value: PlayerConstants.PlaybackRate) {
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, value: Float) {
    }

    override fun onError(youTubePlayer: YouTubePlayer, value: PlayerConstants.PlayerError) {
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, value: String) {
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, value: Float) {
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        when (state) {
            // Unlike AdsRewardTimeoutTask, this does not check activity.timer, so startCountdown
            // is called on every PLAYING transition, such as after each resume, while seconds
            // remain.
            PlayerConstants.PlayerState.PLAYING -> if (activity.remainingSeconds > 0) {
                activity.startCountdown()
            }

            else -> return
        }
    }
}
