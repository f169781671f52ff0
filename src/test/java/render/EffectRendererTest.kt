package render

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EffectRendererTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun picturesAreLayeredByIndexWithTheirDepth() {
        val dir = File(app.filesDir, "Mvs/12").apply { mkdirs() }
        for (name in listOf("2_12_33.png", "10_12_9.png", "0_12_100.png", "1_12_50.png", "1_12_50.png.tmp", "video.mp4")) {
            File(dir, name).writeText("x")
        }
        val layers = EffectRenderer(app, "12").layers
        assertEquals(listOf("0_12_100.png", "1_12_50.png", "2_12_33.png", "10_12_9.png"), layers.map { it.file!!.name })
        assertEquals(listOf(1f, 0.5f, 0.33f, 0.09f), layers.map { it.depth })

        val none = EffectRenderer(app, "missing").layers.single()
        assertNull(none.file)
    }

    @Test
    fun layersCoverTheViewAndNearOnesMoveMore() {
        val renderer = EffectRenderer(app, "geometry")
        val margin = 70 * app.resources.displayMetrics.density
        for (offset in listOf(0f, 0.5f, 1f)) {
            renderer.offsetX = offset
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
        assertEquals(margin / 4, far.left - still.left, 0.01f)
        assertEquals(margin, far.top - still.top, 0.01f)
        assertEquals(2 * (far.left - still.left), near.left - nearStill.left, 0.01f)

        renderer.offsetX = 0f
        val firstPage = renderer.layerRect(90, 160, 1f, 1080, 1920, 0.0, 0.0)
        renderer.offsetX = 1f
        val lastPage = renderer.layerRect(90, 160, 1f, 1080, 1920, 0.0, 0.0)
        assertEquals(margin, firstPage.left - lastPage.left, 0.01f)
    }
}
