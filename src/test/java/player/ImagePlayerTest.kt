/*
 * Checks that ImagePlayer draws one frame per 40 ms step of the main looper's clock and wraps from
 * the last frame to the first. It also checks that it posts nothing after pause. The video is a
 * 120 ms, three-frame clip served by Robolectric's metadata retriever shadow, and the player's own
 * looper is run by hand after each clock step.
 */
package player

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePlayerTest {

    @Test
    fun framesFollowTheVideoClockInALoopUntilPaused() {
        val app = RuntimeEnvironment.getApplication()
        val path = File(app.filesDir, "Mvs/v1/video.mp4").path
        // With 120 ms over 3 frames, the frameInterval expected below is 120 / 3 = 40.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "120")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "3")
        val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)
        // Frame times are in microseconds, so solid red, green and blue frames sit at 0, 40 and 80
        // ms.
        colors.forEachIndexed { i, color ->
            ShadowMediaMetadataRetriever.addFrame(path, i * 40_000L, Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })
        }
        val canvas = CanvasHolder(90, 90)
        // Loopers that exist before the player is built, so the one it creates is the only new one
        // afterwards.
        val loopers = ShadowLooper.getAllLoopers().toSet()
        val player = ImagePlayer(app, "v1", canvas.holder)
        // the player's own looper, run to idle at each step of the shared clock
        val looper = shadowOf((ShadowLooper.getAllLoopers() - loopers).single())
        assertEquals(40L, player.frameInterval)

        player.start()
        val seen = mutableListOf<Int>()
        repeat(4) {
            looper.idle()
            // the frame covers the whole canvas, corners included
            seen.add(canvas.bitmap.getPixel(0, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        }
        // Four 40 ms steps show red, green, blue, then red again, since at 120 ms the clock wraps
        // to the first frame.
        assertEquals(colors + Color.RED, seen)

        player.pause()
        looper.idle() // a frame the clock step already started ends before counting
        val frames = canvas.frames
        // Five more frame intervals pass while paused, and the count must not move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        looper.idle()
        assertEquals(frames, canvas.frames)
        player.stop()
    }
}
