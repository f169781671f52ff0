/*
 * Plays the video of a parsed VAST ad inside a FrameLayout, using a MediaPlayer drawn on a
 * SurfaceView and reporting playback events to VASTEventTracking. initByVast stores the model,
 * creates the tracker and builds a player. surfaceCreated builds the player again, because a
 * player is only wired to a surface once that surface is valid. Once the video is prepared it
 * starts at the saved position, and a Timer checks progress every second to send quartile events
 * and the seconds left. surfaceDestroyed saves the position and frees the player, and resume
 * rebuilds it.
 */
package com.melrenia.rtb.vast3

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import com.google.gson.Gson

import com.melrenia.rtb.R
import com.melrenia.rtb.util.DpUtil
import com.melrenia.rtb.util.MyLog
import com.melrenia.rtb.vast3.model.VAST

import java.util.Timer
import java.util.TimerTask

class VASTPlayer : FrameLayout, SurfaceHolder.Callback {

    private lateinit var surfaceView: SurfaceView
    private lateinit var muteView: ImageView
    private lateinit var loading: ProgressBar
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Kept across player rebuilds so initMediaPlayer can reapply silence to each new MediaPlayer;
     * only onMuteClick changes it.
     */
    private var isMute = false
    private var vast: VAST? = null
    /**
     * Remembered so the looping choice carries over to players built later.
     */
    private var isVideoLooping = false
    private var vastEventTracking: VASTEventTracking? = null
    /**
     * Playback position in milliseconds saved by surfaceDestroyed; the next prepared player seeks
     * back to it.
     */
    private var lastPlayPos = 0
    private var timer: Timer? = null
    private val detectDelay = 1000

    /**
     * Receives whole seconds of video left, never below zero; it is called on the Timer's thread,
     * not the main thread.
     */
    var onVideoTimeLeftListener: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.mvs_rtb_vast_player, this)
        loading = findViewById(R.id.loading)
        surfaceView = findViewById(R.id.surface_player)
        surfaceView.holder.addCallback(this)
        muteView = findViewById(R.id.mute)
        muteView.setOnClickListener { onMuteClick(this, it) }
        timer = Timer()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        View.inflate(getContext(), R.layout.mvs_rtb_vast_player, this)
        loading = findViewById(R.id.loading)
        surfaceView = findViewById(R.id.surface_player)
        surfaceView.holder.addCallback(this)
        muteView = findViewById(R.id.mute)
        muteView.setOnClickListener { onMuteClick(this, it) }
        timer = Timer()
    }

    private fun initEventListener() {
        mediaPlayer?.setOnCompletionListener(vastEventTracking)
        mediaPlayer?.setOnErrorListener(vastEventTracking)
        mediaPlayer?.setOnVideoSizeChangedListener(vastEventTracking)
        surfaceView.setOnClickListener(vastEventTracking)
    }

    private fun initMediaPlayer() {
        loading.visibility = View.VISIBLE
        // Any earlier player is released first, so each call leaves exactly one MediaPlayer.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        if (isMute) mediaPlayer?.setVolume(0f, 0f)
        mediaPlayer?.isLooping = isVideoLooping
        mediaPlayer?.setScreenOnWhilePlaying(true)
        initEventListener()
        // Without a valid surface the new player stays unprepared; surfaceCreated calls this
        // method again once the surface exists.
        if (surfaceView.holder.surface?.isValid != true) {
            return
        }
        mediaPlayer?.setSurface(surfaceView.holder.surface)
        // Only the first media file of the first creative of the first ad is played; a null
        // anywhere in the chain leaves the player without a source.
        val sourceUrl = vast?.ad?.get(0)?.inLine?.creatives?.creative?.get(0)?.linear?.mediaFiles?.mediaFiles?.get(0)?.value
        MyLog.d(Gson().toJson(vast) + "vast is ")
        MyLog.d(sourceUrl + "vast video url is ")
        sourceUrl?: return
        mediaPlayer?.setDataSource(sourceUrl)
        try {
            mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mediaPlayer?.prepareAsync()
        mediaPlayer?.setOnPreparedListener {
            mediaPlayer?.start()
            val duration = mediaPlayer?.duration?:0
            // Seeks back only when the saved position lies inside the video, e.g. lastPlayPos
            // 12000 with duration 30000 resumes at 12 s.
            if (duration > lastPlayPos) {
                mediaPlayer?.seekTo(lastPlayPos)
            }
            vastEventTracking?.onPrepared(it)
            vastEventTracking?.onVideoStart()
            startDetectProgress()
            loading.visibility = View.GONE
            muteView.visibility = View.VISIBLE
        }
    }

    /**
     * Keeps the surface 320 dp wide and takes the height from the media file's aspect ratio: a
     * 1280x720 file at density 2 gives 640 by 360 px. Missing or zero sizes leave the layout
     * unchanged.
     */
    private fun resetSurfaceViewLayout() {
        val w = vast?.ad?.get(0)?.inLine?.creatives?.creative?.get(0)?.linear?.mediaFiles?.mediaFiles?.get(0)?.width
        val h = vast?.ad?.get(0)?.inLine?.creatives?.creative?.get(0)?.linear?.mediaFiles?.mediaFiles?.get(0)?.height
        if (w == null || h == null || w == 0 || h == 0) {
            return
        }
        val ratio = w.toFloat() / h.toFloat()
        val mw = DpUtil.dp2px(context, 320)
        val mh = mw / ratio
        val lp = surfaceView.layoutParams
        lp.width = mw
        lp.height = mh.toInt()
        surfaceView.layoutParams = lp
    }

    private fun startDetectProgress() {
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                try {
                    val expectDuration = vast?.ad?.get(0)?.inLine?.creatives?.creative?.get(0)?.linear?.duration
                    val vastDuration = VASTUtil.parseDuration2MillSecond(expectDuration)
                    val playerDuration = mediaPlayer?.duration?:0
                    // The duration declared in the VAST wins; the player's own duration is used
                    // only when the declared one parses to 0.
                    val duration = if (vastDuration == 0) {
                        playerDuration
                    } else {
                        vastDuration
                    }
                    val curPos = mediaPlayer?.currentPosition
                    if (duration != 0 && curPos != null) {
                        // The fraction played picks the event on each tick: duration 20000 and
                        // position 6000 give 0.3, so the first quartile is reported again every
                        // second until the midpoint.
                        val pos = (curPos.toFloat()) / (duration.toFloat())
                        if (pos > 0.25 && pos < 0.5) {
                            vastEventTracking?.onProgressFirstQuartile()
                        } else if (pos > 0.5 && pos < 0.75) {
                            vastEventTracking?.onProgressMidpoint()
                        } else if (pos > 0.75  && pos < 1.0f) {
                            vastEventTracking?.onProgressThirdQuartile()
                        } else if (pos >= 1.0f) {
                            vastEventTracking?.onProgressComplete()
                            // Reaching the end stops polling, so this timer reports completion
                            // only once.
                            timer?.cancel()
                            timer = null
                        }
                        // Time left uses the shorter of the two durations: declared 30000, player
                        // 28000 and position 10000 give (28000 - 10000) / 1000 = 18 seconds.
                        val realTimeDuration = if (duration <= playerDuration) duration else playerDuration
                        val timeLeft = (realTimeDuration - curPos) / 1000
                        onVideoTimeLeftListener?.invoke(if (timeLeft < 0) {
                            0
                        } else {
                            timeLeft
                        })
                    } else {
                        onVideoTimeLeftListener?.invoke(0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }, detectDelay.toLong(), detectDelay.toLong())
    }

    private fun stopDetectProgress() {
        timer?.cancel()
        timer = null
    }

    /**
     * A null vast stops here with no tracker and no player; otherwise the impression is reported
     * right after setup begins.
     */
    fun initByVast(vastModel: VASTModel) {
        MyLog.d(Gson().toJson(vastModel) + "vast model is ")
        vast = vastModel.vast
        if (vast == null) {
            MyLog.e("VASTPlayer get vast null !")
            return
        }
        vastEventTracking = VASTEventTracking(vastModel)
        initMediaPlayer()
        resetSurfaceViewLayout()
        vastEventTracking?.onImpression()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    fun pause() {
        mediaPlayer?.pause()
        vastEventTracking?.onVideoPause()
    }

    /**
     * Builds a fresh player instead of restarting the paused one; it starts from lastPlayPos,
     * which only surfaceDestroyed updates.
     */
    fun resume() {
        initMediaPlayer()
    }

    fun setVideoLoop(isVideoLooping: Boolean) {
        mediaPlayer?.isLooping = isVideoLooping
        this.isVideoLooping = isVideoLooping
    }

    /**
     * Unlike surfaceDestroyed, this reports a stop event and does not save the position.
     */
    fun stop() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        stopDetectProgress()
        vastEventTracking?.onVideoStop()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        initMediaPlayer()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    /**
     * The position is saved before release so that the player rebuilt by surfaceCreated continues
     * from there; no tracking event is sent.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        lastPlayPos = mediaPlayer?.currentPosition?:0
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        stopDetectProgress()
    }

    companion object {

        @JvmStatic
        private fun onMuteClick(player: VASTPlayer, v: View) {
            if (player.isMute) {
                // unmute
                player.isMute = false
                player.mediaPlayer?.setVolume(1f, 1f)
                player.muteView.setImageResource(R.drawable.mvs_rtb_ic_unmute)
                player.vastEventTracking?.onUnMute()
            } else {
                // mute
                player.isMute = true
                player.mediaPlayer?.setVolume(0f, 0f)
                player.muteView.setImageResource(R.drawable.mvs_rtb_ic_mute)
                player.vastEventTracking?.onMute()
            }
        }

    }
}
