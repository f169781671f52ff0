/*
 * Data-binding adapters that load a remote image or a YouTube video into a view from a bound URL
 * attribute. Each adapter returns early when the view is not VISIBLE or the URL is null. Any
 * exception thrown while starting the load is printed and dropped.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.net.URL
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

object AdBindingAdapters {
    @JvmStatic
    @BindingAdapter("imgIconUrl")
    fun loadIconUrl(view: ImageView, url: String?) {
        // Visibility is checked only when the adapter runs, so nothing here loads the image later
        // if the view becomes visible.
        if (view.visibility != View.VISIBLE) return
        val imageUrl = url ?: return
        try {
            // The fixed suffix is appended verbatim to the bound URL, so a URL ending in abc is
            // requested as abc=w192-h192-rw.
            Glide.with(view.context)
                .load("${imageUrl}=w192-h192-rw")
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @BindingAdapter("imgUrl")
    fun loadImageUrl(view: ImageView, url: String?) {
        if (view.visibility != View.VISIBLE) return
        val imageUrl = url ?: return
        try {
            Glide.with(view.context)
                .load(imageUrl)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @BindingAdapter("videoUrl")
    fun loadVideoUrl(view: YouTubePlayerView, url: String?) {
        if (view.visibility != View.VISIBLE) return
        val videoUrl = url ?: return
        // The id is the last path segment of the URL, so a path of /embed/abc123 gives abc123. A
        // malformed URL or an empty path gives null and the adapter returns. A path of just /
        // gives an empty id, which is still used.
        val videoId = runCatching { URL(videoUrl).path }.getOrNull()?.let { path ->
            if (path.isEmpty()) null
            else path.substring(path.lastIndexOf("/") + 1)
        }
        val videoId2 = videoId ?: return
        try {
            val playerOptions = IFramePlayerOptions.Builder().controls(0).build()
            val listener = object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.loadVideo(videoId2, 0f)
                }
            }
            // Manual initialize needs enableAutomaticInitialization to be false. Otherwise this
            // exception is caught below and no video is loaded.
            if (view.enableAutomaticInitialization) {
                throw IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false")
            }
            view.initialize(listener, playerOptions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
