/*
 * Turns video player callbacks, view clicks and playback calls into VAST tracking requests. Each
 * event name is matched against the tracking entries of the first creative's linear element in the
 * first ad, and then against the extra lists in VASTModel. Every matching URL is sent through a
 * new AdTrackRequest. Quartile and progress-complete events are guarded by flags, so each instance
 * reports them once. A click fires its trackers first and then opens the click-through URL in a
 * browser.
 */
package com.melrenia.rtb.vast3

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import com.melrenia.rtb.net.AdTrackRequest
import com.melrenia.rtb.util.CommonUtil
import com.melrenia.rtb.util.MyLog

open class VASTEventTracking(val vastModel: VASTModel) : MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnVideoSizeChangedListener, View.OnClickListener {

    /**
     * Once-only guards that are never reset, so each instance reports these events at most once.
     */
    private var hasFirstQ = false
    private var hasMid = false
    private var hasThirdQ = false
    private var hasComplete = false

    /**
     * Fires every impression URL from the first ad's inline element, then every URL in the model's
     * own impression list.
     */
    fun onImpression() {
        MyLog.d("video ad onImpression")
        trackImpression()
    }

    /**
     * Start is reported as two events, creativeView followed by start.
     */
    fun onVideoStart() {
        MyLog.d("video status onVideoStart")
        trackTrackings("creativeView")
        trackTrackings("start")
    }

    override fun onCompletion(mp: MediaPlayer?) {
        MyLog.d("video status onCompletion")
        trackTrackings(("complete"))
    }

    /**
     * Returning true tells MediaPlayer that the error was handled, so it does not go on to call
     * onCompletion.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        MyLog.d("video status onError")
        return true
    }

    override fun onPrepared(mp: MediaPlayer?) {
        MyLog.d("video status onPrepared")
    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        MyLog.d("video status onVideoSizeChanged")
    }

    /**
     * Trackers fire before the browser opens; with a null view, only the trackers fire.
     */
    override fun onClick(v: View?) {
        MyLog.d("video status onClick")
        trackClicks()
        v?.let {
            jumpToBrowser(v.context)
        }
    }

    /**
     * Opens the first creative's click-through URL only when both the URL and a browser intent are
     * available; NEW_TASK lets the intent start from a non-Activity context.
     */
    private fun jumpToBrowser(context: Context) {
        val clickThrough =
            vastModel.vast?.ad?.get(0)?.inLine?.creatives?.creative?.get(0)?.linear?.videoClicks?.clickThrough
        if (clickThrough != null) {
            val uri = Uri.parse(clickThrough)
            val jumpIntent = CommonUtil.getBrowserIntent(context, uri)
            if (jumpIntent != null) {
                jumpIntent.apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(jumpIntent)
            }
        }
    }

    /**
     * Repeat calls return early, so firstQuartile is tracked once per instance; midpoint and
     * thirdQuartile below work the same way.
     */
    fun onProgressFirstQuartile() {
        if (hasFirstQ) {
            return
        }
        MyLog.d("video status onProgressFirstQuartile")
        hasFirstQ = true
        trackTrackings("firstQuartile")
    }

    fun onProgressMidpoint() {
        if (hasMid) {
            return
        }
        MyLog.d("video status onProgressMidpoint")
        hasMid = true
        trackTrackings("midpoint")
    }

    fun onProgressThirdQuartile() {
        if (hasThirdQ) {
            return
        }
        MyLog.d("video status onProgressThirdQuartile")
        hasThirdQ = true
        trackTrackings("thirdQuartile")
    }

    /**
     * Guarded by its own flag, separate from the MediaPlayer onCompletion callback, which tracks
     * complete without a check.
     */
    fun onProgressComplete() {
        if (!hasComplete) {
            MyLog.d("video status onProgressComplete")
            hasComplete = true
            trackTrackings("complete")
        }
    }

    fun onMute() {
        MyLog.d("video status onMute")
        trackTrackings("mute")
    }

    fun onUnMute() {
        MyLog.d("video status onUnMute")
        trackTrackings("unmute")
    }

    fun onVideoPause() {
        MyLog.d("video status onVideoPause")
        trackTrackings("pause")
    }

    fun onVideoResume() {
        trackTrackings("resume")
    }

    fun onVideoRewind() {
        trackTrackings("rewind")
    }

    fun onVideoStop() {

    }

    fun onVideoFullScreen() {
        trackTrackings("fullscreen")
    }

    fun onVideoExitFullScreen() {
        trackTrackings("exitFullscreen")
    }

    fun onVideoProgress() {
        trackTrackings("progress")
    }

    private fun trackImpression() {
        val listImpression = vastModel.vast?.ad?.get(0)?.inLine?.impression
        listImpression?.let {
            for (item in listImpression) {
                val url = item.value
                url?.let {
                    AdTrackRequest().track(url)
                }
            }
        }
        for (item in vastModel.listImpression) {
            val url = item?.value
            url?.let {
                AdTrackRequest().track(url)
            }
        }
    }

    /**
     * Event names must equal the given string exactly, case included, and only matching entries
     * with a non-null URL are fired.
     */
    private fun trackTrackings(event: String) {
        val listTracking =
            vastModel.vast?.ad?.get(0)?.inLine?.creatives?.creative?.get(0)?.linear?.trackingEvents?.trackings
        listTracking?.let {
            for (item in listTracking) {
                if (item.event == event) {
                    val url = item.value
                    url?.let {
                        AdTrackRequest().track(url)
                    }
                }
            }
        }
        // Extra trackers added to the model are checked with the same exact event match after the
        // VAST tree.
        for (item in vastModel.listTracking) {
            if (item?.event == event) {
                val url = item?.value
                url?.let {
                    AdTrackRequest().track(url)
                }
            }
        }
    }

    /**
     * Click URLs come first from the first creative's video clicks and then from the model's own
     * click list, each sent through its own request.
     */
    private fun trackClicks() {
        val listClicks =
            vastModel.vast?.ad?.get(0)?.inLine?.creatives?.creative?.get(0)?.linear?.videoClicks?.clickTracking
        listClicks?.let {
            for (url in listClicks) {
                AdTrackRequest().track(url)
            }
        }
        for (url in vastModel.listClickTracking) {
            url?.let {
                AdTrackRequest().track(url)
            }
        }
    }
}
