/*
 * Listens to player events and uses only state changes. Each change to PLAYING starts or resumes
 * the reward countdown while seconds remain, so playing again after a pause or buffering carries
 * the countdown on. It calls startCountdown without first checking countdownTimer, so what a
 * repeated call does depends on startCountdown.
 */
package app.rewardad

import com.torvalia.wallpaper.default_ad.reward.DefaultRewardActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class PlayerStateListener(private val activity: DefaultRewardActivity) : YouTubePlayerListener {
    override fun onStateChange(youTubePlayer: YouTubePlayer, playerState: PlayerState) {
        // Enum entries are singletons, so the identity check here works the same as equality.
        if (playerState === PlayerState.PLAYING) {
            // start/resume rewarded count down
            if (activity.remainingSeconds > 0) {
                activity.startCountdown()
            }
        }
    }

    /**
     * The remaining callbacks do nothing, because the interface requires each of them to be
     * implemented.
     */
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}
    override fun onReady(youTubePlayer: YouTubePlayer) {}
    override fun onApiChange(youTubePlayer: YouTubePlayer) {}
    override fun onVideoId(youTubePlayer: YouTubePlayer, s: String) {}

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, v: Float) {}
    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {}
    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {}
    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, v: Float) {}
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, v: Float) {}
}
