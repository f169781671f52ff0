/*
 * Checks the VAST 3 parser and player against the local test server. Wrappers, whether escaped or
 * plain, are followed to the inline ad they point at, and the wrapper's and the inline ad's
 * trackers are hit. The player's resume and stop must handle its media player and timer correctly.
 * Each test starts the SDK first, and because parsing reports through a listener, every parse is
 * polled with RtbTestEnv.await. The player's private fields are read by reflection where no public
 * accessor shows its state.
 */
package com.melrenia.rtb

import android.app.Activity
import android.media.MediaPlayer
import android.view.View
import com.melrenia.rtb.vast3.VASTEventTracking
import com.melrenia.rtb.vast3.VASTModel
import com.melrenia.rtb.vast3.VASTParser
import com.melrenia.rtb.vast3.VASTPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.net.URL
import java.util.Timer
import java.util.TimerTask

@RunWith(RobolectricTestRunner::class)
class VastTest {
    /**
     * A getter, so each use reads the environment's current server instead of one captured when
     * the test instance was built.
     */
    private val server get() = RtbTestEnv.server

    @Test
    fun escapedWrapperIsFollowedAndPlaybackFiresTheTrackers() {
        RtbTestEnv.initSdk()
        // The query tells the server which inline ad to build: d=4 must come back as the duration
        // 00:00:04, and w=640 with h=360 as the media file media/640x360.mp4.
        val tag = server.url() + "vast/inline?id=v1&w=640&h=360&d=4"
        val wrapper = "<VAST version=\"3.0\"><Ad id=\"w\"><Wrapper><AdSystem>w</AdSystem>" +
            "<VASTAdTagURI><![CDATA[$tag]]></VASTAdTagURI>" +
            "<Impression><![CDATA[${server.url()}track/wrapper-impression]]></Impression>" +
            "<Creatives><Creative><Linear><TrackingEvents><Tracking event=\"complete\"><![CDATA[${server.url()}track/wrapper-complete]]>" +
            "</Tracking></TrackingEvents></Linear></Creative></Creatives></Wrapper></Ad></VAST>"
        // Escapes the whole document as entities. Ampersands go first, so the entities added by
        // the later replacements are not escaped a second time, and the parser must unescape the
        // text before it can read it.
        val escaped = wrapper.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
        var model: VASTModel? = null
        VASTParser().parse(escaped, object : VASTParser.VASTParserListener {
            override fun parseFail(msg: String?) {}
            override fun parseSuccess(data: VASTModel?) { model = data }
        })
        val vast = RtbTestEnv.await { model }
        // Following the wrapper shows up as a request for the inline tag carrying its id.
        assertTrue(RtbTestEnv.hit("/vast/inline").contains("id=v1"))
        // After the wrapper is followed, the first ad has an inline part holding the creative.
        val linear = vast.vast!!.ad!![0].inLine!!.creatives!!.creative!![0].linear!!
        assertEquals("00:00:04", linear.duration)
        val media = linear.mediaFiles!!.mediaFiles!![0].value!!
        assertEquals(server.url() + "media/640x360.mp4", media)
        // Opening the media URL checks that the server serves it as mp4 video, not only that the
        // parser read the link.
        assertEquals("video/mp4", URL(media).openConnection().contentType)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val player = VASTPlayer(activity)
        activity.setContentView(player)
        // Initialising the player must fire both the inline ad's impression and the wrapper's, and
        // each must then appear among the server's hits.
        player.initByVast(vast)
        RtbTestEnv.hit("/track/impression")
        RtbTestEnv.hit("/track/wrapper-impression")
        // the host gives the player no video surface: its tracker is driven as playback would drive it
        VASTEventTracking(vast).apply {
            onVideoStart()
            onProgressFirstQuartile()
            onProgressMidpoint()
            onProgressThirdQuartile()
            onProgressComplete()
        }
        // wrapper-complete comes only from the wrapper's own TrackingEvents, so completing the
        // inline ad must fire the trackers of both levels.
        for (event in listOf("start", "firstQuartile", "midpoint", "thirdQuartile", "complete", "wrapper-complete")) {
            RtbTestEnv.hit("/track/$event")
        }
    }

    /**
     * Parses xml and waits for the success callback; parseFail is ignored, so a failing parse
     * shows up only as await never getting a model.
     */
    private fun parse(xml: String): VASTModel {
        var model: VASTModel? = null
        VASTParser().parse(xml, object : VASTParser.VASTParserListener {
            override fun parseFail(msg: String?) {}
            override fun parseSuccess(data: VASTModel?) { model = data }
        })
        return RtbTestEnv.await { model }
    }

    @Test
    fun plainWrapperWithoutCreativesIsFollowed() {
        RtbTestEnv.initSdk()
        // Here the tag URI and the impression are plain text with &amp; entities, and the wrapper
        // has no Creatives of its own.
        val vast = parse("<VAST version=\"3.0\"><Ad id=\"w\"><Wrapper><AdSystem>w</AdSystem>" +
            "<VASTAdTagURI>${server.url()}vast/inline?id=v2&amp;w=320&amp;h=180</VASTAdTagURI>" +
            "<Impression>${server.url()}track/wrapper-impression?a=1&amp;b=2</Impression></Wrapper></Ad></VAST>")
        // The wrapper's impression is kept with its entities decoded, so &amp; becomes &.
        assertEquals(server.url() + "track/wrapper-impression?a=1&b=2", vast.listImpression[0].value)
        val media = vast.vast!!.ad!![0].inLine!!.creatives!!.creative!![0].linear!!.mediaFiles!!.mediaFiles!![0].value
        assertEquals(server.url() + "media/320x180.mp4", media)
    }

    @Test
    fun resumeReplacesThePlayerKeepingTheMuteAndStopEndsTheTimer() {
        RtbTestEnv.initSdk()
        // The inline document is fetched over HTTP first, so the parser gets an inline ad with no
        // wrapper.
        val vast = parse(URL(server.url() + "vast/inline?id=v3").readText())
        // a new player starts at full volume, as on a device
        ShadowMediaPlayer.setCreateListener { mediaPlayer, _ -> mediaPlayer.setVolume(1f, 1f) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val player = VASTPlayer(activity)
        activity.setContentView(player)
        // Looks up a private field of the player by name on each call, so a call after resume sees
        // the replaced object.
        val field = { name: String -> VASTPlayer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(player) }
        player.initByVast(vast)
        // Kept from before resume: the old media player, to check that it ends, and the timer, to
        // check that stop cancels it.
        val first = field("mediaPlayer") as MediaPlayer
        val timer = field("timer") as Timer
        // Mutes before resume; since every new media player starts at full volume, the replacement
        // can only be muted if the player carries the mute over.
        player.findViewById<View>(R.id.mute).performClick()
        player.resume()
        val volume = shadowOf(field("mediaPlayer") as MediaPlayer).leftVolume
        player.stop()
        // A cancelled java.util.Timer refuses new tasks with an exception, so a failed schedule
        // shows that stop cancelled it.
        val stopped = runCatching { timer.schedule(object : TimerTask() { override fun run() {} }, 0) }.isFailure
        // One assertion over all three values: the first player released, the new one at volume 0,
        // and the timer cancelled.
        assertEquals(listOf(ShadowMediaPlayer.State.END, 0f, true), listOf(shadowOf(first).state, volume, stopped))
    }
}
