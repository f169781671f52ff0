/*
 * Tests ParticleRenderer, which draws a wallpaper's background picture plus a chosen effect onto a
 * CanvasHolder surface in a redraw loop driven by the main looper. Native graphics mode lets the
 * test read real pixels back from canvas.bitmap. picture() writes a solid-colour PNG under the
 * path the renderer loads for a wallpaper id. renderer() keeps the last renderer so tearDown can
 * stop it, and frames() advances the main looper's clock to run the loop. The tests cover the
 * fallback background, each of the eight effect ids, replacing an effect, a single redraw loop,
 * and touch ripples ending in a burst.
 */
package particle

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.stars.StarEffect
import app.wallpaper.support.ScreenUtils
import bubble.BubbleLayer
import com.torvalia.wallpaper.MvsApp
import effect.dust.DustEffect
import effect.konfetti.KonfettiEffect
import effect.konfetti.KonfettiTask
import effect.rain.RainEffect
import effect.sakura.SakuraEffect
import effect.snow.SnowEffect
import effect.star.FallingStarLayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import particle2.TouchCircle
import player.CanvasHolder
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MvsApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ParticleRendererTest {
    private val app get() = RuntimeEnvironment.getApplication() as MvsApp
    private val canvas = CanvasHolder(320, 470)
    private var renderer: ParticleRenderer? = null

    @Before
    fun setUp() {
        // Points the static instance at this test's application, so code that reaches the app
        // through it sees the current one.
        MvsApp.mInstance = app
        ScreenUtils.cachedScreenHeight = 0 // SplashActivity keeps the height of an earlier test's screen
    }

    @After
    fun tearDown() {
        renderer?.stop()
    }

    private fun picture(wid: String, color: Int) {
        val dir = File(app.filesDir, "Mvs/$wid").apply { mkdirs() }
        // The 90x160 picture must cover the 320x470 canvas, since the tests read the centre pixel
        // (160, 235) as the picture's colour.
        val bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        File(dir, "0_${wid}_100.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun frames(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Storing the renderer lets tearDown stop it even when an assertion fails partway through.
     */
    private fun renderer(wid: String) = ParticleRenderer(app, wid, canvas.holder).also { renderer = it }

    @Test
    fun backgroundIsTheDownloadedPictureElseTheFallback() {
        picture("one", Color.RED)
        renderer("one").start()
        frames(40)
        assertEquals(Color.RED, canvas.bitmap.getPixel(160, 235))
        // Stopped by hand because the next renderer() call replaces the field, and tearDown then
        // stops only the second renderer.
        renderer?.stop()

        renderer("none").start()
        frames(40)
        // No picture exists for "none", so the fixed fallback colour fills the canvas.
        assertEquals(0xFF2B3A55.toInt(), canvas.bitmap.getPixel(160, 235))
    }

    @Test
    fun eachEffectIsDrawnAndMovesFrameByFrame() {
        picture("fx", Color.BLACK)
        val kinds = listOf(
            RainEffect::class, SnowEffect::class, DustEffect::class, BubbleLayer::class,
            FallingStarLayer::class, StarEffect::class, KonfettiEffect::class, SakuraEffect::class
        )
        for (id in 1..8) {
            val r = renderer("fx")
            // Ids 1 to 8 map in order to the classes in kinds; for example, id 7 gives
            // KonfettiEffect.
            r.setEffect(id, 1)
            val effect = r.effectMap!!.extras[id]!!
            assertEquals(kinds[id - 1], effect::class)
            // Konfetti runs its task once directly before the renderer starts.
            if (effect is KonfettiEffect) KonfettiTask(effect).run()
            r.start()
            // a falling star comes 0.5 to 1.5 s after the last one and may fly out again: look until one shows
            var before = IntArray(320 * 470)
            for (step in 0 until 80) {
                frames(50)
                canvas.bitmap.getPixels(before, 0, 320, 0, 0, 320, 470)
                // Stops searching only after 30 steps (1.5 s of looper time) and once some pixel
                // is not black; 80 steps cap the search at 4 s.
                if (step >= 30 && before.any { it != Color.BLACK }) break
            }
            assertTrue("effect $id draws", before.any { it != Color.BLACK })
            frames(100)
            val after = IntArray(320 * 470).also { canvas.bitmap.getPixels(it, 0, 320, 0, 0, 320, 470) }
            // 100 ms more must change at least one pixel, or the effect is drawn but frozen.
            assertFalse("effect $id moves", before.contentEquals(after))
            r.stop()
        }
    }

    @Test
    fun aReplacedEffectStopsItsTimerAndSpawner() {
        val r = renderer("again")
        r.setEffect(7, 1)
        val konfetti = r.effectMap!!.extras[7] as KonfettiEffect
        // Setting the same id again replaces the effect; after 800 ms the old konfetti's duration
        // must read -1.
        r.setEffect(7, 1)
        Thread.sleep(800)
        assertEquals(-1L, konfetti.config.duration)
        r.setEffect(5, 1)
        val stars = r.effectMap!!.extras[5] as FallingStarLayer
        r.setEffect(5, 1)
        frames(300)
        // After 300 ms of frames, the replaced star layer has no live sprites left.
        assertTrue(stars.sprites.none { it.alive })
    }

    @Test
    fun oneRedrawLoopWhileStartedNoneAfterStop() {
        val r = renderer("loop")
        r.start()
        // A second start must not add a second loop: 170 ms at 17 ms a frame gives exactly 10
        // frames, and after stop another 500 ms adds none.
        r.start()
        frames(17 * 10)
        assertEquals(10, canvas.frames)
        r.stop()
        frames(500)
        assertEquals(10, canvas.frames)
    }

    @Test
    fun ripplesFollowThePressedFingerAndABurstEndsIt() {
        picture("touch", Color.BLACK)
        val r = renderer("touch")
        r.start()
        val time = SystemClock.uptimeMillis()
        // Press at (100, 200); the sleep gives the touch effect time to activate circles, which
        // must all sit at the press point in its touch colour.
        r.onTouch(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 200f, 0))
        Thread.sleep(120)
        val circles = r.touchEffect!!.sprites.map { it as TouchCircle }.filter { it.active }
        assertTrue(circles.isNotEmpty())
        assertTrue(circles.all { it.centerX == 100f && it.centerY == 200f && it.color == r.touchEffect!!.touchColor })
        // Release at another point starts the burst: the emitter is in state 0 and its particles
        // move within 5 frames, and after 140 more frames its state is 1.
        r.onTouch(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 120f, 220f, 0))
        val emitter = r.emitter!!
        assertEquals(0, emitter.state)
        val start = emitter.particles.map { it.x to it.y }
        frames(17 * 5)
        assertFalse(start == emitter.particles.map { it.x to it.y })
        frames(17 * 140)
        assertEquals(1, emitter.state)
    }
}
