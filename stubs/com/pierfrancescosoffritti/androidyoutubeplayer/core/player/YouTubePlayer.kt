// Stand-in for android-youtube-player core (com.pierfrancescosoffritti.androidyoutubeplayer:core), whose view
// plays through YouTube's JavaScript player in a WebView, which Robolectric cannot run: a player that is
// ready at once and reports its state changes, showing no video.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

interface YouTubePlayer {
    fun loadVideo(videoId: String, startSeconds: Float)
    fun play()
    fun pause()
    fun mute()
    fun unMute()
}
