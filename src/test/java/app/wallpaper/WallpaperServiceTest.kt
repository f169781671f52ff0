/*
 * Drives the two wallpaper services under Robolectric, with the shared "wallpaper_setting"
 * preferences as the input that picks each engine's kind and wallpaper id. Each test writes keys
 * ending in the service's number, builds the service, asks it for an engine and then calls the
 * engine's lifecycle methods in the order the system would: create or surface-created, offset and
 * visibility changes, then destroy. The assertions check which engine class comes back, which
 * listener the shadow sensor manager holds, the state of the shadow media players, and whether
 * effect sprites come alive as the main looper is advanced.
 */
package app.wallpaper

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Looper
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.wallpaper_base.MyWallpaperService1
import com.torvalia.wallpaper.wallpaper_base.MyWallpaperService2
import effect.star.FallingStarLayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.util.DataSource
import player.ImagePlayer
import player.VideoPlayer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MvsApp::class)
class WallpaperServiceTest {
    /**
     * Both getters fetch again on every access, so each test sees the application Robolectric
     * built for that test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MvsApp
    private val prefs get() = app.getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // The static instance is pointed at this test's application before any service is created.
        MvsApp.mInstance = app
    }

    @Test
    fun eachServiceBuildsTheEngineItsOwnPrefsName() {
        // Service 1 gets type 3 with id "31" and service 2 gets type 2 with id "77". The asserts
        // expect a player engine and an effect engine, and each service reads only the keys ending
        // in its own number.
        prefs.edit().putInt("type_for_service_1", 3).putString("wid_for_wallpaper_type_1", "31")
            .putInt("type_for_service_2", 2).putString("wid_for_wallpaper_type_2", "77").apply()
        val service1 = Robolectric.setupService(MyWallpaperService1::class.java)
        val service2 = Robolectric.setupService(MyWallpaperService2::class.java)
        assertTrue(service1.onCreateEngine() is BaseWallpaperService.PlayerEngine)
        assertEquals("31", service1.wallpaperId)
        assertTrue(service2.onCreateEngine() is BaseWallpaperService.EffectEngine)
        assertEquals("77", service2.wallpaperId)

        // An unhandled type such as 9 yields a GL engine. Because the same service object answers
        // differently here, the type is read on each onCreateEngine call rather than once at
        // service creation.
        prefs.edit().putInt("type_for_service_1", 9).apply()
        assertTrue(service1.onCreateEngine() is BaseWallpaperService.GlEngine)
        // With the store cleared, service 2 also falls back to a GL engine and its wallpaperId
        // reads as empty.
        prefs.edit().clear().apply()
        assertTrue(service2.onCreateEngine() is BaseWallpaperService.GlEngine)
        assertEquals("", service2.wallpaperId)
    }

    @Test
    fun glEngineTakesTheLauncherOffsetAndReleasesTheSensorWhileHidden() {
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // An accelerometer is added to the shadow sensor manager so the renderer's sensor
        // controller has a sensor to register on.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val engine = Robolectric.setupService(MyWallpaperService1::class.java).onCreateEngine() as BaseWallpaperService.GlEngine
        // The renderer is read only after onCreate, which the test expects to have built it.
        engine.onCreate(engine.surfaceHolder)
        val renderer = engine.renderer!!
        // An xOffset of 0.25 reaches the renderer unchanged; the pixel offsets 270 and 0 are not
        // part of the check.
        engine.onOffsetsChanged(0.25f, 0f, 0.25f, 0f, 270, 0)
        assertEquals(0.25f, renderer.offsetX)
        // The sensor listener is registered while the wallpaper is visible, removed while it is
        // hidden, and registered again when it becomes visible once more.
        engine.onVisibilityChanged(true)
        assertTrue(shadowOf(sensorManager).hasListener(renderer.sensorController))
        engine.onVisibilityChanged(false)
        assertFalse(shadowOf(sensorManager).hasListener(renderer.sensorController))
        engine.onVisibilityChanged(true)
        assertTrue(shadowOf(sensorManager).hasListener(renderer.sensorController))
        engine.onDestroy()
    }

    @Test
    fun effectEngineRunsTheStoredEffectOnlyWhileVisible() {
        // The stored effect config names layer_effect_id 5 at level 1. The controller is expected
        // to report effect type 5 and to hold a FallingStarLayer under extras key 5.
        prefs.edit().putInt("type_for_service_2", 2).putString("wid_for_wallpaper_type_2", "5")
            .putString("effect_config_for_service_2", "{\"layer_effect_id\":5,\"layer_level\":1}").apply()
        val engine = Robolectric.setupService(MyWallpaperService2::class.java).onCreateEngine() as BaseWallpaperService.EffectEngine
        engine.onSurfaceCreated(engine.surfaceHolder)
        val renderer = engine.effectController!!
        assertEquals(5, renderer.effectType)
        val stars = renderer.effectMap!!.extras[5] as FallingStarLayer
        engine.onVisibilityChanged(true)
        // Two seconds of main-looper time while the wallpaper is visible let the layer bring at
        // least one sprite to life.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(stars.sprites.any { it.alive })

        // After hiding, every sprite is killed by hand and three more seconds pass. None comes
        // back alive, showing the effect stops advancing while the wallpaper is hidden.
        engine.onVisibilityChanged(false)
        stars.sprites.forEach { it.alive = false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(stars.sprites.any { it.alive })
        engine.onDestroy()
    }

    @Test
    fun playerEngineLoopsTheVideoWhileVisible() {
        // Type 3 with id "v1" points the player at filesDir/Mvs/v1/video.mp4. The shadow media
        // player is told that path has a 3000 ms duration and no preparation delay.
        prefs.edit().putInt("type_for_service_1", 3).putString("wid_for_wallpaper_type_1", "v1").apply()
        val path = File(app.filesDir, "Mvs/v1/video.mp4").path
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(3000, 0))
        val players = mutableListOf<MediaPlayer>()
        // The create listener collects every MediaPlayer that is built, so the test reaches the
        // engine's player without going through the engine.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val service = Robolectric.setupService(MyWallpaperService1::class.java)

        // With needsCompatMode true the stored wallpaper plays as a VideoPlayer; further down, the
        // same wallpaper with the flag false gets an ImagePlayer.
        app.needsCompatMode = true
        val engine = service.onCreateEngine() as BaseWallpaperService.PlayerEngine
        engine.onSurfaceCreated(engine.surfaceHolder)
        assertTrue(engine.player is VideoPlayer)
        engine.onVisibilityChanged(true)
        // Idling runs the posted prepare and start. Exactly one player must exist, and it must be
        // playing and looping.
        shadowOf(Looper.getMainLooper()).idle()
        val media = players.single()
        assertTrue(media.isPlaying)
        assertTrue(media.isLooping)
        // Hiding pauses the player, and onDestroy is expected to release it, leaving the shadow in
        // the END state.
        engine.onVisibilityChanged(false)
        assertFalse(media.isPlaying)
        engine.onDestroy()
        assertEquals(ShadowMediaPlayer.State.END, Shadow.extract<ShadowMediaPlayer>(media).state)

        app.needsCompatMode = false
        val engine2 = service.onCreateEngine() as BaseWallpaperService.PlayerEngine
        engine2.onSurfaceCreated(engine2.surfaceHolder)
        assertTrue(engine2.player is ImagePlayer)
        engine2.onDestroy()
    }
}
