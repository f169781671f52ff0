/*
 * Builds a Video request with fixed MIME types and protocol list, and a size that defaults to
 * 640x480. Call setSize before generate to change it. Each generate call creates a new Video
 * carrying the current time as a string.
 */
package com.melrenia.rtb.entity_utils

import android.content.Context
import com.melrenia.rtb.entity.base.Video

class VideoGenerate(@Suppress("UNUSED_PARAMETER") context: Context) {
    private var videoWidth: Int = 640
    private var videoHeight: Int = 480

    /**
     * Returns this so size and generate can be chained.
     */
    fun setSize(videoWidth: Int, videoHeight: Int): VideoGenerate {
        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
        return this
    }

    fun generate(): Video {
        return Video(
            arrayOf("video/x-ms-wmv", "video/x-flv", "video/mp4").toList(),
            5,
            30,
            arrayOf(2, 3, 5, 6).toList(),
            0,
            System.currentTimeMillis().toString(),
            videoWidth,
            videoHeight
        )
    }
}
