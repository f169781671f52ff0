/*
 * Toggles the player's sound on each invocation. The activity's active flag means "muted, unmute
 * next", because the ready listener sets it to true after muting. A true flag unmutes the player
 * and shows the volume-up icon, and false does the reverse.
 */
package app.rewardad

import android.widget.ImageView

import cn.phonor.ctsfjdtbzjx.R

import com.torvalia.wallpaper.default_ad.reward.DefaultRewardActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

internal class VolumeToggleListener(
    private val activity: DefaultRewardActivity,
    private val volumeIcon: ImageView
) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        if (activity.active) {
            youTubePlayer.unMute()
            volumeIcon.setImageResource(R.drawable.ic_round_volume_up_24)
        } else {
            youTubePlayer.mute()
            volumeIcon.setImageResource(R.drawable.ic_round_volume_off_24)
        }
        // The flag is flipped after acting on it, so the next call takes the other branch.
        activity.active = !activity.active
    }
}
