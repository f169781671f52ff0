/*
 * Once the player is available, it is muted and the activity's active flag is set to true, so the
 * first volume tap will unmute it.
 */
package app.rewardad

import com.torvalia.wallpaper.default_ad.reward.DefaultRewardActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

internal class PlayerReadyListener(private val activity: DefaultRewardActivity) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.mute()
        activity.active = true
    }
}
