// Stand-in for android-youtube-player core (com.pierfrancescosoffritti.androidyoutubeplayer:core), whose view
// plays through YouTube's JavaScript player in a WebView, which Robolectric cannot run: a player that is
// ready at once and reports its state changes, showing no video.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options

/** The player's parameters (controls shown or not, ...), by name. */
class IFramePlayerOptions private constructor(val params: Map<String, Int>) {
    class Builder {
        private val params = HashMap<String, Int>()

        fun controls(controls: Int): Builder = apply { params["controls"] = controls }

        fun build() = IFramePlayerOptions(params.toMap())
    }
}
