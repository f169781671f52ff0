package app.rewardad

import android.view.View
import android.widget.ImageView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.torvalia.wallpaper.default_ad.reward.DefaultRewardActivity

/** The mute button of the house reward video switches the sound and its icon. */
class MuteClickListener(
    private val playerView: YouTubePlayerView,
    private val activity: DefaultRewardActivity,
    private val icon: ImageView
) : View.OnClickListener {
    override fun onClick(v: View) {
        playerView.getYouTubePlayerWhenReady(VolumeToggleListener(activity, icon))
    }
}
