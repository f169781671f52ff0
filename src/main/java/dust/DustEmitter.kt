/*
 * Emits dust particles into a Renderable from one bitmap decoded from assets and shared by every
 * particle. Each update adds at most one particle, only while fewer than 400 exist and more than
 * 40 ms have passed since the last spawn.
 */
package dust

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.torvalia.wallpaper.MvsApp
import java.io.InputStream
import render.Renderable

class DustEmitter : Renderable(capacity = 2) {

    private val dustBitmap: Bitmap
    private val maxParticles = 400
    private var lastSpawnTime = 0L

    init {
        val input: InputStream = MvsApp.mInstance.assets.open("ps/dust.png")
        dustBitmap = input.use { BitmapFactory.decodeStream(it) }
    }

    override fun updateParticles() {
        super.updateParticles()
        // 每次延迟添加一些新粒子
        if (particles.size < maxParticles && System.currentTimeMillis() - lastSpawnTime > 40) {
            lastSpawnTime = System.currentTimeMillis()
            // The seed is the current millisecond modulo 1000, so it ranges from 0 to 999.
            particles.add(DustParticle(dustBitmap, System.currentTimeMillis() % 1000))
        }
    }

}
