/*
 * Checks three things about EffectRenderer. First, which files of an Mvs/<id> folder become
 * layers, and with what order and depth. Second, that each layer rectangle always covers the view
 * while tilt and page offset shift it by set fractions of a 70 dp margin. Third, that tilt is
 * measured from a resting pose that follows a held tilt.
 */
package render

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EffectRendererTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun picturesAreLayeredByIndexWithTheirDepth() {
        val dir = File(app.filesDir, "Mvs/12").apply { mkdirs() }
        // Names are index_id_depth: the .tmp copy and the video must be left out, and index 10
        // must sort after 2, so the order is numeric.
        for (name in listOf("2_12_33.png", "10_12_9.png", "0_12_100.png", "1_12_50.png", "1_12_50.png.tmp", "video.mp4")) {
            File(dir, name).writeText("x")
        }
        val layers = EffectRenderer(app, "12").layers
        assertEquals(listOf("0_12_100.png", "1_12_50.png", "2_12_33.png", "10_12_9.png"), layers.map { it.file!!.name })
        // Expected depth is the last number over 100: 100 gives 1, 50 gives 0.5, 33 gives 0.33 and
        // 9 gives 0.09.
        assertEquals(listOf(1f, 0.5f, 0.33f, 0.09f), layers.map { it.depth })

        // A folder that does not exist still yields one layer, with no file.
        val none = EffectRenderer(app, "missing").layers.single()
        assertNull(none.file)
    }

    @Test
    fun layersCoverTheViewAndNearOnesMoveMore() {
        val renderer = EffectRenderer(app, "geometry")
        val margin = 70 * app.resources.displayMetrics.density
        for (offset in listOf(0f, 0.5f, 1f)) {
            renderer.offsetX = offset
            // NaN, the roll before any reading, must also leave the 1080 by 1920 view covered.
            for (roll in listOf(-90.0, -30.0, 0.0, 12.0, 30.0, Double.NaN)) {
                for (depth in listOf(1f, 0.5f, 0.25f)) {
                    val r = renderer.layerRect(90, 160, depth, 1080, 1920, roll, -roll)
                    assertTrue("$offset $roll $depth $r", r.left < 0.5f && r.top < 0.5f && r.right > 1079.5f && r.bottom > 1919.5f)
                }
            }
        }
        renderer.offsetX = 0.5f
        val still = renderer.layerRect(90, 160, 1f, 1080, 1920, 0.0, 0.0)
        val far = renderer.layerRect(90, 160, 1f, 1080, 1920, 15.0, 30.0)
        val near = renderer.layerRect(90, 160, 0.5f, 1080, 1920, 15.0, 30.0)
        val nearStill = renderer.layerRect(90, 160, 0.5f, 1080, 1920, 0.0, 0.0)
        // With tilt arguments 15 and 30 at depth 1, left moves by margin / 4 and top by a full
        // margin; at depth 0.5 the sideways shift doubles.
        assertEquals(margin / 4, far.left - still.left, 0.01f)
        assertEquals(margin, far.top - still.top, 0.01f)
        assertEquals(2 * (far.left - still.left), near.left - nearStill.left, 0.01f)

        renderer.offsetX = 0f
        val firstPage = renderer.layerRect(90, 160, 1f, 1080, 1920, 0.0, 0.0)
        renderer.offsetX = 1f
        val lastPage = renderer.layerRect(90, 160, 1f, 1080, 1920, 0.0, 0.0)
        // Paging offsetX from 0 to 1 slides a depth-1 layer one margin to the left.
        assertEquals(margin, firstPage.left - lastPage.left, 0.01f)
    }

    @Test
    fun tiltIsMeasuredFromTheRestingPose() {
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(sensor)
        val renderer = EffectRenderer(app, "tilt")
        val tilt = renderer.sensorController
        assertTrue(tilt.roll.isNaN())
        renderer.onVisible()
        assertTrue(renderer.sensorEnabled)
        fun reading(x: Float, y: Float, z: Float) = shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensor, floatArrayOf(x, y, z)).build())
        // The first reading becomes the resting pose, so it reads as zero roll and pitch.
        reading(0f, 6.9f, 6.9f)
        assertEquals(0.0, tilt.roll, 1e-9)
        assertEquals(0.0, tilt.pitch, 1e-9)
        repeat(20) { reading(4.9f, 6f, 6f) }
        val turned = tilt.roll
        assertTrue(turned > 15)
        // Holding the new pose for 2000 more readings brings roll back to at most half, so the
        // resting pose moves toward a held tilt.
        repeat(2000) { reading(4.9f, 6f, 6f) }
        assertTrue(tilt.roll in 0.0..turned / 2)

        tilt.stop()
        assertFalse(shadowOf(sensorManager).hasListener(tilt))
    }
}
