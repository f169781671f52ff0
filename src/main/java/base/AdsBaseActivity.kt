package base

import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/** Base of the house-ads screens: the place the ad is shown for comes with the intent. */
open class AdsBaseActivity : AppCompatActivity() {

    val screenName: String
        get() = intent.getStringExtra("ad_place_id") ?: ""

    /** The card's player is set up by its video binding, with the ad's video. */
    fun initYouTubePlayer(view: YouTubePlayerView) {
        view.enableAutomaticInitialization = false
    }
}
