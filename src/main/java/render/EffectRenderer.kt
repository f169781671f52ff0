package render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import cn.phonor.ctsfjdtbzjx.R
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * The "4D" wallpaper: the first picture of `files/Mvs/<id>/` is the background and the others
 * lie above it. Each picture is named `<index>_<id>_<depth>.png`, depth 100 for the background
 * and smaller for nearer layers; the device tilt and the launcher page move each picture by the
 * inverse of its depth, so near layers move more than far ones.
 */
class EffectRenderer(private val context: Context, wallpaperId: String) : GLSurfaceView.Renderer {

    val sensorController = SensorController(context)

    /**
     * True while the tilt sensor is listened to.
     */
    var sensorEnabled = false
        private set

    /**
     * The launcher page offset, 0 on the first page and 1 on the last.
     */
    @Volatile
    var offsetX = 0.5f

    val layers: List<Layer> = findLayers(File(context.filesDir, "Mvs/$wallpaperId"))

    // how far a picture of depth 100 may move from its place
    private val margin = 70 * context.resources.displayMetrics.density

    private var program = 0
    private var viewWidth = 1
    private var viewHeight = 1
    private val quad = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        .put(floatArrayOf(0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f)).apply { position(0) }

    class Layer(val file: File?, val depth: Float) {
        var texture = 0
        var width = 1
        var height = 1
    }

    fun onVisible() {
        sensorEnabled = sensorController.listen()
    }

    fun startRendering() {
        onVisible()
    }

    /**
     * Where a picture of [width] x [height] and [depth] is drawn in a view of [viewW] x [viewH],
     * for a tilt of [roll] and [pitch] degrees: it covers the view with room to move on each
     * side.
     */
    fun layerRect(width: Int, height: Int, depth: Float, viewW: Int, viewH: Int, roll: Double, pitch: Double): RectF {
        val room = margin / depth
        val scale = maxOf((viewW + 2 * room) / width, (viewH + 2 * room) / height)
        val w = width * scale
        val h = height * scale
        val tiltX = (if (roll.isNaN()) 0.0 else roll / MAX_TILT).coerceIn(-1.0, 1.0)
        val tiltY = (if (pitch.isNaN()) 0.0 else pitch / MAX_TILT).coerceIn(-1.0, 1.0)
        val dx = (((tiltX + 1 - 2 * offsetX) / 2) * room).toFloat()
        val dy = (tiltY * room).toFloat()
        val left = (viewW - w) / 2 + dx
        val top = (viewH - h) / 2 + dy
        return RectF(left, top, left + w, top + h)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
        GLES20.glLinkProgram(program)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        for (layer in layers) {
            val options = BitmapFactory.Options().apply { inSampleSize = 1 }
            val bitmap: Bitmap = (if (layer.file != null) BitmapFactory.decodeFile(layer.file.path, options)
            else BitmapFactory.decodeResource(context.resources, R.drawable.fallback)) ?: continue
            layer.width = bitmap.width
            layer.height = bitmap.height
            val ids = IntArray(1)
            GLES20.glGenTextures(1, ids, 0)
            layer.texture = ids[0]
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, layer.texture)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            bitmap.recycle()
        }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        viewWidth = width
        viewHeight = height
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glUseProgram(program)
        val position = GLES20.glGetAttribLocation(program, "aPos")
        val rectLocation = GLES20.glGetUniformLocation(program, "uRect")
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad)
        val roll = sensorController.roll
        val pitch = sensorController.pitch
        for (layer in layers) {
            if (layer.texture == 0) continue
            val r = layerRect(layer.width, layer.height, layer.depth, viewWidth, viewHeight, roll, pitch)
            // pixels to clip space, y pointing up
            GLES20.glUniform4f(
                rectLocation, r.left / viewWidth * 2 - 1, 1 - r.top / viewHeight * 2,
                r.right / viewWidth * 2 - 1, 1 - r.bottom / viewHeight * 2
            )
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, layer.texture)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        }
        GLES20.glDisableVertexAttribArray(position)
    }

    private fun shader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        return shader
    }

    companion object {
        private const val MAX_TILT = 30.0

        private const val VERTEX_SHADER = """
            attribute vec2 aPos;
            uniform vec4 uRect;
            varying vec2 vTex;
            void main() {
                vTex = aPos;
                gl_Position = vec4(mix(uRect.x, uRect.z, aPos.x), mix(uRect.y, uRect.w, aPos.y), 0.0, 1.0);
            }"""

        private const val FRAGMENT_SHADER = """
            precision mediump float;
            uniform sampler2D uTex;
            varying vec2 vTex;
            void main() {
                gl_FragColor = texture2D(uTex, vTex);
            }"""

        /**
         * The pictures in index order with their depth (a depth of 100 is 1); the fallback
         * picture when there are none.
         */
        fun findLayers(folder: File): List<Layer> {
            val files = folder.listFiles { f -> f.name.endsWith(".png") }.orEmpty()
            if (files.isEmpty()) return listOf(Layer(null, 1f))
            return files.sortedBy { it.name.substringBefore('_').toIntOrNull() ?: Int.MAX_VALUE }.map {
                val depth = it.name.removeSuffix(".png").substringAfterLast('_').toFloatOrNull() ?: 100f
                Layer(it, if (depth > 0) depth / 100 else 1f)
            }
        }
    }
}
