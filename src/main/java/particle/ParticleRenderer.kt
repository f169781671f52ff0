/*
 * Draws a tilt-following wallpaper preview onto a SurfaceHolder. The constructor loads a folder of
 * images and sizes a rectangle larger than the screen; start then begins a redraw loop on the main
 * looper that reposts itself, and stop ends it. Each frame reads the sensor angles into tiltX and
 * tiltY, paints the background or a random frame shifted by that tilt, then the effect stored in
 * effectMap under effectType, then the touch circle and the emitter particles. setEffect puts a
 * new effect object into that map, and onTouch feeds touch positions to the circle effect and
 * creates an emitter on release.
 */
package particle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.SurfaceHolder
import render.SensorController
import random.RandomSource
import util.Logger2
import app.wallpaper.support.ScreenUtils
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.MvsApp
import bubble.BubbleLayer
import effect.konfetti.KonfettiEffect
import effect.konfetti.KonfettiTask
import effect.dust.DustEffect
import effect.rain.RainEffect
import effect.snow.SnowEffect
import effect.sakura.SakuraEffect
import effect.star.FallingStarLayer
import app.stars.StarEffect
import particle.emitter.Emitter
import particle2.TouchCircleSystem
import particle2.TouchCircleTask
import wallpaper.viewstate.ZoomState
import java.io.File
import java.util.Timer
import kotlin.math.abs
import kotlin.random.Random

class ParticleRenderer(
    private val context: Context,
    wallpaperId: String,
    private val holder: SurfaceHolder
) {
    companion object {
        // handling low memory allocation of bitmap
        var sampleSize = 1// modified by loadFrames method

        // fallback image
        val fallbackBitmap = lazy {
            BitmapFactory.decodeResource(MvsApp.AppAccessor.getInstance().resources, R.drawable.fallback)
        }
    }
    /**
     * Key into effectMap.extras; 1 to 8 select rain, snow, dust, bubbles, falling stars, stars,
     * konfetti and sakura, and any other value draws no effect.
     */
    var effectType = 0
    var effectArg = 0
    // touch effect
    var emitter: Emitter? = null
    // touch position and tilt offsets
    var touchX = 0f
    var touchY = 0f
    var tiltX = 0f
    var tiltY = 0f
    /**
     * Added to every touch coordinate in onTouch; nothing in this class changes them from zero.
     */
    var originX = 0f
    var originY = 0f
    private val sensorHelper = SensorController(context)
    private val handler = Handler(Looper.getMainLooper())
    private val screenWidth = ScreenUtils.getScreenWidth()
    private val screenHeight = ScreenUtils.screenHeight
    private var bounds = RectF(0f,0f, screenWidth.toFloat(), screenHeight.toFloat())
    /**
     * Angle at which the picture reaches its full tilt margin; larger roll or pitch readings are
     * clamped to it.
     */
    private val maxTilt = 30.0
    private var background: Bitmap = fallbackBitmap.value
    /**
     * Every decoded image after the first in the folder, plus the fallback when it is used; with
     * more than one entry a random one is drawn each frame.
     */
    private val frames = mutableListOf<Bitmap>()

    /**
     * Posting this runs one frame, and drawBackground posts it again, so a single post starts a
     * loop that runs until stop removes it.
     */
    private val redrawTask = Runnable { drawBackground() }

    // scaled image size and tilt margins
    private var halfHeightOffset = 0f
    private var halfWidthOffset = 0f
    private var scaledWidth = 0
    private var scaledHeight = 0

    private var left = 0f
    private var right = 0f
    private var top = 0f
    private var bottom = 0f

    var effectMap: ZoomState? = null
    var touchEffect: TouchCircleSystem? = null

    init {
        // an empty wallpaper folder leaves the default bounds and no effects
        if (loadFrames(wallpaperId)) {
            // find a scale ratio for the bitmap
            val imageRatio = background.width.toFloat() / background.height
            val screenRatio = screenWidth.toFloat() / screenHeight
            val heightScale: Float = screenHeight.toFloat() / background.height
            val widthScale: Float = screenWidth.toFloat() / background.width
            // A picture wider than the screen's ratio is fitted to the screen height and overflows
            // sideways; a narrower one is fitted to the width and overflows vertically.
            if (imageRatio > screenRatio) {
                // 70 dp converted to pixels and rounded, for example 140 px at density 2; the
                // other axis takes its margin from the image ratio, so both margins keep the
                // picture's proportions.
                halfHeightOffset =
                    (70 * MvsApp.AppAccessor.getInstance().resources.displayMetrics.density + 0.5f).toInt().toFloat()
                halfWidthOffset = halfHeightOffset * imageRatio
                scaledWidth = (background.width * heightScale).toInt()
                scaledHeight = (background.height * heightScale).toInt()
            } else {
                halfWidthOffset =
                    (70 * MvsApp.AppAccessor.getInstance().resources.displayMetrics.density + 0.5f).toInt().toFloat()
                halfHeightOffset = halfWidthOffset / imageRatio
                scaledWidth = (background.width * widthScale).toInt()
                scaledHeight = (background.height * widthScale).toInt()
            }
            Logger2.log(StringBuilder("-- scale img w: ").append(scaledWidth).append(", h: ").append(scaledHeight).toString())
            // the image reaches past each screen edge by the tilt margin

            left =
                -halfWidthOffset - ((scaledWidth - screenWidth) / 2).toFloat()
            right = halfWidthOffset + ((scaledWidth - screenWidth) / 2).toFloat() + screenWidth
            top = -halfHeightOffset - ((scaledHeight - screenHeight) / 2).toFloat()
            bottom = halfHeightOffset + ((scaledHeight - screenHeight) / 2).toFloat() + screenHeight

            // For a 1080x1920 screen, a 2000x2000 picture and a 140 px margin: the picture scales
            // to 1920x1920 and overflows by 420 per side, so bounds run from -560 to 1640 across
            // and from -140 to 2060 down.
            bounds = RectF(left, top, right, bottom)
            Logger2.log(StringBuilder("-- scale img rect: ").append(bounds).toString())

            //zoom state
            effectMap = ZoomState()
            //touch circle effect
            touchEffect = TouchCircleSystem()
        }
    }

    // returns false when the folder holds no files
    private fun loadFrames(wallpaperId: String): Boolean {
        // The first file after sorting becomes background and the rest go into frames. A missing
        // folder still returns true with the fallback in place, and any thrown exception is
        // printed while the method still returns true.
        try {
            val fileFolder = File(context.filesDir, "Mvs/$wallpaperId")
            if (fileFolder.exists()) {
                val fileList = fileFolder.listFiles()
                if (fileList.isNullOrEmpty()) {
                    useFallbackBitmap()
                    return false
                }
                if (fileList.size > 1) {
                    // Files compare by path, so frames follow lexicographic name order, for
                    // example 10.png before 2.png.
                    fileList.sort()
                }
                for (i in fileList.indices) {
                    val options = BitmapFactory.Options()
                    // On API 24 and below every image is decoded at half size or smaller; an
                    // inSampleSize of 2 halves each dimension and quarters the memory.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && sampleSize < 2) {
                            sampleSize = 2
                    }
                    options.inSampleSize = sampleSize

                    // decodeFile also returns null for files it cannot decode, and those are
                    // skipped the same way as a failed decode.
                    val bitmap = try {
                        BitmapFactory.decodeFile(fileList[i].absolutePath, options)
                    } catch (e: OutOfMemoryError) {
                        // decode later files with a bigger sample size
                        sampleSize = 4
                        null
                    }
                    // A first file that fails to decode leaves background as the fallback, which
                    // the identity check below detects.
                    if (i == 0) {
                        // get background
                        if (bitmap != null) background = bitmap
                    } else {
                        bitmap?.let { frames.add(it) }
                    }
                }
            } else {
                useFallbackBitmap()
            }
            // Compares identity, not content, so this is true only when no file replaced the
            // lazily decoded fallback.
            if (background === fallbackBitmap.value) {
                useFallbackBitmap()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Runs on the main looper. The repost sits in finally, so a thrown draw or a null canvas,
     * which lockCanvas returns while the surface is not ready, still schedules the next frame
     * about 17 ms later, close to 59 frames a second.
     */
    private fun drawBackground() {
        var canvas: Canvas? = null
        try {
            canvas = holder.lockCanvas()
            if (canvas != null) {
                // paint background
                updateTilt()
                // the picture reaches past the screen by the tilt margins, and moves with the tilt
                val bounds = RectF(this.bounds).apply { offset(tiltX, tiltY) }
                // A folder of two files has only one entry here, so its background is drawn every
                // time.
                if (frames.size > 1) {
                    canvas.drawBitmap(
                        frames[Random.nextInt(frames.size)],
                        null,
                        bounds,
                        null
                    )
                } else {
                    canvas.drawBitmap(background, null, bounds, null)
                }
                // paint effects
                drawEffect(canvas)
                // paint emitter
                drawEmitter(canvas)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (canvas != null) {
                try {
                    // Every successful lock must be paired with a post, even after a failed draw,
                    // or the surface stays locked.
                    holder.unlockCanvasAndPost(canvas)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            handler.postDelayed(redrawTask, 17L)
        }
    }

    /**
     * NaN readings count as level, and clamping caps the shift at the margin.
     */
    fun updateTilt() {
        var roll = sensorHelper.roll
        if (roll.isNaN()) {
            roll = 0.0
        }
        if (abs(sensorHelper.roll) > maxTilt) {
            roll = if (sensorHelper.roll < 0) -maxTilt else maxTilt
        }
        var pitch = sensorHelper.pitch
        if (pitch.isNaN()) {
            pitch = 0.0
        }
        if (abs(sensorHelper.pitch) > maxTilt) {
            pitch = if (sensorHelper.pitch < 0) -maxTilt else maxTilt
        }
        // With a 140 px margin, a roll of 15 gives a tiltX of 70, and a roll of 45 is clamped to
        // 30 and gives 140.
        tiltX = (roll / maxTilt * halfWidthOffset).toFloat()
        tiltY = (pitch / maxTilt * halfHeightOffset).toFloat()
    }

    /**
     * Fetches the entry stored for effectType and casts it to the class setEffect stored under
     * that key. A failed cast or any other error is printed, and the frame carries on without the
     * effect. Dust is only shifted by the tilt and konfetti is only drawn; the other effects
     * update and then draw on every frame.
     */
    fun drawEffect(canvas: Canvas) {
        // Animated effect
        effectMap?.apply {
            // The tilt is copied into the map's scale fields, which the dust branch passes to
            // setOffset.
            scaleX = tiltX
            scaleY = tiltY
            effectMap?.extras?.get(effectType)?.let {
                try {
                    when (effectType) {
                        1 -> { // rain
                            (it as RainEffect).apply {
                                update()
                                draw(canvas)
                            }
                        }
                        2 -> { // snow
                            (it as SnowEffect).apply {
                                update()
                                draw(canvas)
                            }
                        }
                        3 -> { // dust
                            (it as DustEffect).apply {
                                setOffset(scaleX, scaleY)
                                draw(canvas)
                            }
                        }
                        4 -> { // bubbles
                            (it as BubbleLayer).apply {
                                update()
                                draw(canvas)
                            }
                        }
                        5 -> { // falling stars
                            (it as FallingStarLayer).apply {
                                update()
                                draw(canvas)
                            }
                        }
                        6 -> { // stars
                            (it as StarEffect).apply {
                                update()
                                draw(canvas)
                            }
                        }
                        7 -> { // konfetti
                            (it as KonfettiEffect).draw(canvas)
                        }
                        8 -> { // sakura
                            (it as SakuraEffect).apply {
                                update()
                                draw(canvas)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // show and animate touch on particle
    fun drawEmitter(canvas: Canvas) {
        // Only particles in state 0 are drawn and moved. Each frame moves a particle by its
        // velocity and lowers its alpha by 2, so an opaque one goes 255, 253, and so on. It turns
        // inactive once its alpha would reach zero or below, or once its age reaches its lifetime.
        touchEffect?.apply {
            update()
        }
        touchEffect?.apply {
            draw(canvas)
        }
        emitter?.apply {
            // 0 is the active state, 1 the inactive one
            if (state != 0) return
            //draw on canvas
            for (p in particles) {
                if (p.state == 0) {
                    p.paint.color = p.color
                    canvas.drawRect(
                        p.x, p.y,
                        p.x + p.width, p.y + p.height, p.paint
                    )
                }
            }
            if (emitter?.state == 1) return
            // update animation and emmiter state
            var stopEmitter = true
            for (p in particles) {
                if (p.state != 0) continue
                p.x = p.x + p.velocityX
                p.y = p.y + p.velocityY
                val a = (p.color ushr 24) - 2
                if (a <= 0) {
                    p.state = 1
                } else {
                    // Keeps the RGB bits and replaces the top byte with the new alpha.
                    p.color = (p.color and 0xFFFFFF) + (a shl 24)
                    p.paint.alpha = a
                    p.age++
                }
                if (p.age >= p.lifetime) {
                    p.state = 1
                }
                stopEmitter = false
            }
            if (stopEmitter) emitter?.state = 1
        }
    }

    /**
     * Sets background and also appends it to frames; the draw loop reads frames only when it holds
     * more than one bitmap.
     */
    fun useFallbackBitmap() {
        background = fallbackBitmap.value
        frames.add(background)
    }

    /**
     * The type is recorded even without an effectMap, but an effect object is built only when one
     * exists. Each call replaces the map entry for this type with a fresh object. Entries for
     * other types stay in the map, and stop goes through all of them.
     */
    fun setEffect(type: Int, arg: Int) {
        effectType = type
        effectArg = arg
        effectMap?.let {
            when (effectType) {
                1 -> { // rain
                    it.extras[effectType] = RainEffect()
                }
                2 -> { // snow
                    it.extras[effectType] = SnowEffect()
                }
                3 -> { // dust
                    it.extras[effectType] = DustEffect()
                }
                4 -> { // bubbles
                    it.extras[effectType] = BubbleLayer()
                }
                5 -> { // falling stars
                    // Inside apply, it still names the map, and the assignment has not happened
                    // yet. The previous layer's pending callbacks are therefore cleared before the
                    // new layer schedules its first one.
                    it.extras[effectType] = FallingStarLayer().apply {
                        (it.extras[effectType] as? FallingStarLayer)?.handler?.removeCallbacksAndMessages(null)
                        scheduleNext()
                    }
                }
                6 -> { // stars
                    it.extras[effectType] = StarEffect()
                }
                7 -> { // konfetti
                    it.extras[effectType] = KonfettiEffect().apply {
                        // Spans from 200 px left of the screen to 100 px past its right edge, and
                        // from 100 px above the top to twice the screen height plus 100.
                        area = Rect(
                            -200, -100,
                            ScreenUtils.getScreenWidth() + 100,
                            ScreenUtils.screenHeight + ScreenUtils.screenHeight + 100
                        )
                        // the effect it replaces stops bursting
                        (it.extras[effectType] as? KonfettiEffect)?.timer?.cancel()
                        // KonfettiTask runs first after 500 ms and then every 5000 ms; a cancelled
                        // java.util.Timer cannot take new tasks, so a new one is made each time.
                        timer = Timer()
                        timer!!.schedule(KonfettiTask(this), 500L, 5000)
                    }
                }
                8 -> { // sakura
                    it.extras[effectType] = SakuraEffect()
                }
            }
        }
    }

    /**
     * On a down event it picks a new opaque color and starts the circle's 16 ms timer. A move only
     * updates the circle's position. An up stops the timer and replaces the emitter with a new one
     * at the release point. Other actions only update touchX and touchY.
     */
    fun onTouch(event: MotionEvent?) {
        if (event == null) return
        touchX = event.x + originX
        touchY = event.y + originY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchEffect?.apply {
                    // The seed mixes the current time with the touch x, and each color channel is
                    // drawn with a bound of 256.
                    touchColor = RandomSource.of(System.currentTimeMillis() * this@ParticleRenderer.touchX.toInt())
                        .let {
                            Color.argb(255, it.nextIntBounded(256),
                                it.nextIntBounded(256), it.nextIntBounded(256))
                        }
                    this.touchX = this@ParticleRenderer.touchX
                    this.touchY = this@ParticleRenderer.touchY
                    // The old timer is cancelled first so two tasks never tick the same system at
                    // once.
                    timer.cancel()
                    timer = Timer().also {
                        it.schedule(TouchCircleTask(this), 0, 16)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                touchEffect?.apply {
                    this.touchX = this@ParticleRenderer.touchX
                    this.touchY = this@ParticleRenderer.touchY
                }
            }
            MotionEvent.ACTION_UP -> {
                touchEffect?.apply {
                    timer.cancel()
                }
                emitter?.apply {
                    state = 1
                }
                emitter = Emitter(touchX.toInt(), touchY.toInt())
            }
        }
    }

    /**
     * Also re-arms the falling star callbacks and the konfetti timer that stop cancels; other
     * effects need nothing here. If there is no entry for effectType, the cast throws and the
     * error is only printed.
     */
    fun start() {
        // one redraw loop at a time
        handler.removeCallbacks(redrawTask)
        handler.postDelayed(redrawTask, 17)
        sensorHelper.apply {
            slowFilter.strength =
                0.0025
            fastFilter.strength =
                0.4
            listen()
        }
        effectMap?.let {
            try {
                val effect = it.extras[effectType]
                when (effectType) {
                    5 -> { // falling stars
                        (effect as FallingStarLayer).handler.removeCallbacksAndMessages(null)
                        effect.scheduleNext()
                    }
                    7 -> { // konfetti
                        (effect as KonfettiEffect).apply {
                            timer?.cancel()
                            timer = Timer()
                            timer!!.schedule(KonfettiTask(this), 500L, 5000)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Ends the redraw loop and sensor listening, then for every stored effect cancels its
     * background scheduling. Falling stars lose their handler callbacks, and konfetti gets a
     * duration of -1 and a cancelled timer. The touch circle timer is cancelled too, and any
     * emitter is set inactive, so drawEmitter skips it after a restart.
     */
    fun stop() {
        handler.removeCallbacks(redrawTask)
        sensorHelper.stop()
        effectMap?.apply {
            for ((type, obj) in extras) {
                when (type) {
                    1 -> { // rain
                        (obj as RainEffect).apply {
                        }
                    }
                    2 -> { // snow
                        (obj as SnowEffect).apply {
                        }
                    }
                    3 -> { // dust
                        (obj as DustEffect).apply {
                        }
                    }
                    4 -> { // bubbles
                        (obj as BubbleLayer).apply {
                        }
                    }
                    5 -> { // falling stars
                        (obj as FallingStarLayer).apply {
                            handler.removeCallbacksAndMessages(null)
                        }
                    }
                    6 -> { // stars
                        (obj as StarEffect).apply {
                        }
                    }
                    7 -> { // konfetti
                        (obj as KonfettiEffect).apply {
                            config.duration = -1
                            timer?.cancel()
                        }
                    }
                    8 -> { // sakura
                        (obj as SakuraEffect).apply {
                        }
                    }
                }
            }
        }
        // touch effect
        touchEffect?.apply {
            timer.cancel()
        }
        emitter?.apply {
            state = 1
        }
    }
}
