/*
 * Gives tests a SurfaceHolder, built as a dynamic proxy, whose lockCanvas draws into an in-memory
 * bitmap and whose unlockCanvasAndPost adds one to frames, which is volatile so that another
 * thread's count is seen.
 */
package player

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.SurfaceHolder
import java.lang.reflect.Proxy

/**
 * A surface holder whose canvas draws into [bitmap] (test helper).
 */
class CanvasHolder(width: Int, height: Int) {
    val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    @Volatile
    var frames = 0

    val holder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurfaceHolder::class.java)) { _, method, _ ->
        when (method.name) {
            "lockCanvas" -> Canvas(bitmap)
            "unlockCanvasAndPost" -> { frames++; null }
            else -> null
        }
    } as SurfaceHolder
}
