// Stand-in for android-youtube-player core (com.pierfrancescosoffritti.androidyoutubeplayer:core), whose view
// plays through YouTube's JavaScript player in a WebView, which Robolectric cannot run: a player that is
// ready at once and reports its state changes, showing no video.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

class YouTubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** This stand-in never initialises itself, so [initialize] is always allowed. */
    var enableAutomaticInitialization = false

    private val listeners = LinkedHashSet<YouTubePlayerListener>()
    private var released = false

    /** The player: its state goes to the listeners; it plays no sound, so muting changes nothing. */
    private val player = object : YouTubePlayer {
        override fun loadVideo(videoId: String, startSeconds: Float) {
            listeners.toList().forEach { it.onVideoId(this, videoId) }
            play()
        }

        override fun play() = state(PlayerState.PLAYING)

        override fun pause() = state(PlayerState.PAUSED)

        override fun mute() {}

        override fun unMute() {}

        private fun state(state: PlayerState) {
            if (!released) listeners.toList().forEach { it.onStateChange(this, state) }
        }
    }

    fun initialize(youTubePlayerListener: YouTubePlayerListener, playerOptions: IFramePlayerOptions) {
        check(!enableAutomaticInitialization) {
            "YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false"
        }
        addYouTubePlayerListener(youTubePlayerListener)
        post { if (!released) youTubePlayerListener.onReady(player) }
    }

    fun getYouTubePlayerWhenReady(youTubePlayerCallback: YouTubePlayerCallback) {
        if (!released) youTubePlayerCallback.onYouTubePlayer(player)
    }

    fun addYouTubePlayerListener(youTubePlayerListener: YouTubePlayerListener): Boolean =
        listeners.add(youTubePlayerListener)

    fun inflateCustomPlayerUi(layoutId: Int): View {
        removeAllViews()
        return LayoutInflater.from(context).inflate(layoutId, this, true)
    }

    fun release() {
        released = true
        listeners.clear()
    }
}
