/*
 * Tests the live wallpaper detail screen for three kinds of item, chosen by the item's data:
 * particle (pictures plus an effect config), video, and layered pictures that follow the
 * accelerometer. A fourth test covers a failed download. open() builds the activity with the item
 * and category extras. Each test waits until the files are downloaded under filesDir/Mvs/<id> and
 * the preview sits in binding.frame. It then gives the preview a CanvasHolder surface and drives
 * pause and resume to check that drawing, playback or sensor listening stops and starts again. The
 * particle test also follows the apply path: the diamond dialog, the wallpaper_setting preferences
 * written for the chosen service, the live wallpaper chooser intent, the server's view count and
 * the history row.
 */
package com.torvalia.wallpaper.ui.detail

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.view.View
import cn.phonor.ctsfjdtbzjx.R
import com.google.gson.Gson
import com.torvalia.wallpaper.Servers
import com.torvalia.wallpaper._4d.GLWallpaperPreview
import com.torvalia.wallpaper.db.AppDataBase
import com.torvalia.wallpaper.idle
import com.torvalia.wallpaper.model.EffectConfig
import com.torvalia.wallpaper.model.WallpaperItemData
import com.torvalia.wallpaper.video.MyVideoWallpaperPreview
import com.torvalia.wallpaper.waitUntil
import com.torvalia.wallpaper.wallpaper_base.MyWallpaperService1
import com.torvalia.wallpaper.wallpaper_base.MyWallpaperService2
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import particle.ParticleSurfaceView
import player.CanvasHolder
import reward.RewardTracker
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LiveWallpaperDetailTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read on each use; the !! throws if the "wallpaper.server" property has not been set.
     */
    private val url get() = System.getProperty("wallpaper.server")!!

    @Before
    fun setUp() = Servers.up()

    private fun open(item: WallpaperItemData) = Robolectric.buildActivity(
        LiveWallpaperDetailActivity::class.java,
        Intent(app, LiveWallpaperDetailActivity::class.java).putExtra("wallpaper_data", item).putExtra("wallpaper_category", 1)
    ).setup()

    @Test
    fun particleWallpaperIsDownloadedPreviewedAndAppliedThroughTheChooser() {
        val item = WallpaperItemData(
            "3001", pic = listOf(url + "img/w3001_0.png", url + "img/w3001_1.png"),
            effect_config = EffectConfig(2, 1)
        )
        val views = Servers.views("3001")
        val controller = open(item)
        val activity = controller.get()
        waitUntil { activity.wallpaperPlayer != null }
        // Both pictures are stored under Mvs/3001 with the names the download gives them; sorting
        // makes the comparison independent of listing order.
        assertEquals(listOf("0_3001_100.png", "1_3001_50.png"), File(app.filesDir, "Mvs/3001").list()!!.sorted())
        // Type 2 is what this particle item yields; the video test waits for type 3 instead.
        assertEquals(2, activity.wallpaperType)
        // the preview draws once its surface is there, and stops and starts again with the screen
        val canvas = CanvasHolder(90, 160)
        (activity.binding.frame.getChildAt(0) as ParticleSurfaceView).surfaceCreated(canvas.holder)
        idle(100)
        assertTrue(canvas.frames > 0)
        controller.pause()
        // The count is taken after pause, so an unchanged count after 200 ms shows nothing was
        // drawn while paused.
        val frames = canvas.frames
        idle(200)
        assertEquals(frames, canvas.frames)
        controller.resume()
        idle(100)
        assertTrue(canvas.frames > frames)

        // on pager B a wallpaper not yet unlocked is first paid for, here with two of the 20 diamonds
        activity.binding.bottomLayout.label.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.use_diamond).performClick()
        assertEquals(18, RewardTracker.getBalance())
        val prefs = app.getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
        // After paying, the type, id and effect config are stored under the service-1 keys,
        // matching the component the chooser names below.
        assertEquals(2, prefs.getInt("type_for_service_1", 0))
        assertEquals("3001", prefs.getString("wid_for_wallpaper_type_1", null))
        assertEquals(EffectConfig(2, 1), Gson().fromJson(prefs.getString("effect_config_for_service_1", null), EffectConfig::class.java))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.action)
        assertEquals(
            ComponentName(activity, MyWallpaperService1::class.java),
            chooser.getParcelableExtra<ComponentName>("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")
        )

        // with service 1 the current wallpaper, the other one takes the new wallpaper
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        // Makes service 1 the current live wallpaper; the permission is granted first for
        // setWallpaperComponent.
        WallpaperManager.getInstance(app).setWallpaperComponent(ComponentName(app, MyWallpaperService1::class.java))
        // No dialog is clicked this time, since the wallpaper is already unlocked; the click goes
        // straight to writing the service-2 keys and the chooser.
        activity.binding.bottomLayout.label.performClick()
        assertEquals("3001", prefs.getString("wid_for_wallpaper_type_2", null))
        assertEquals(
            ComponentName(activity, MyWallpaperService2::class.java),
            shadowOf(activity).nextStartedActivity.getParcelableExtra<ComponentName>("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")
        )
        // each apply is reported to the server, which counts it
        waitUntil { Servers.views("3001") == views + 2 }
        // the history (save type 1) holds the applied wallpaper
        waitUntil { runBlocking { AppDataBase.db.wallpaperDao().getHistory() }.any { it.id == "3001" } }
    }

    @Test
    fun videoWallpaperIsDownloadedAndPlaysAsSoonAsItsPreviewShows() {
        // ShadowMediaPlayer must know the exact data source path before the player prepares it;
        // the info gives a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(app.filesDir, "Mvs/4001/video.mp4").path), ShadowMediaPlayer.MediaInfo(1000, 0))
        var player: MediaPlayer? = null
        // Captures the MediaPlayer the preview creates, so its playing state can be checked across
        // the lifecycle.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val controller = open(WallpaperItemData("4001", pic = listOf(url + "img/w4001.png"), video = url + "video/v4001.mp4"))
        val activity = controller.get()
        waitUntil { activity.wallpaperType == 3 }
        assertEquals(listOf("0_4001_100.png", "video.mp4"), File(app.filesDir, "Mvs/4001").list()!!.sorted())
        (activity.binding.frame.getChildAt(0) as MyVideoWallpaperPreview).surfaceCreated(CanvasHolder(90, 160).holder)
        idle(100)
        assertTrue(player!!.isPlaying)
        controller.pause()
        // Pause stops playback at once, with no idle needed, and resume starts it again the same
        // way.
        assertFalse(player!!.isPlaying)
        controller.resume()
        assertTrue(player!!.isPlaying)
    }

    @Test
    fun layeredWallpaperFollowsTheTiltAsSoonAsItsPreviewShows() {
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // Registers an accelerometer with the shadow SensorManager, so the renderer has a sensor
        // to listen to.
        sensors.addSensor(sensor)
        val controller = open(WallpaperItemData("2001", pic = listOf(0, 1, 2).map { url + "img/w2001_$it.png" }))
        val activity = controller.get()
        waitUntil { activity.wallpaperPlayer != null }
        val renderer = (activity.binding.frame.getChildAt(0) as GLWallpaperPreview).renderer
        val tilt = renderer.sensorController
        // The renderer's sensor controller is already registered once the preview is up, before
        // any lifecycle change.
        assertTrue(sensors.hasListener(tilt))
        fun reading(x: Float, y: Float, z: Float) = sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensor, floatArrayOf(x, y, z)).build())
        // The sizes and ratio are fixed, so a change in left edge can only come from the roll and
        // pitch the readings produced.
        fun left() = renderer.layerRect(90, 160, 0.5f, 1080, 1920, tilt.roll, tilt.pitch).left
        reading(0f, 6.9f, 6.9f)
        val still = left()
        // A tilted reading is sent 20 times; afterwards the layer's left edge must differ from the
        // level baseline.
        repeat(20) { reading(4.9f, 6f, 6f) }
        assertTrue(left() != still)
        controller.pause()
        assertFalse(sensors.hasListener(tilt))
        controller.resume()
        assertTrue(sensors.hasListener(tilt))
    }

    @Test
    fun failedDownloadIsToldAndClosesTheScreen() {
        val activity = open(WallpaperItemData("9009", pic = listOf(url + "img/none.png"))).get()
        // The image is absent on the server, so the download fails; the screen must show the
        // failure toast and finish.
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(app.getString(R.string.download_wallpaper_fail), ShadowToast.getTextOfLatestToast())
    }
}
