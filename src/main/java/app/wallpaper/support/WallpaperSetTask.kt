/*
 * Sets a bitmap as wallpaper from a coroutine and reports the outcome through optional callbacks.
 * setBitmap runs on the caller's dispatcher, and only the callbacks switch to Main.
 */
package app.wallpaper.support

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class WallpaperSetTask(
    private val type: Int,
    private val wallpaperManager: WallpaperManager,
    private val bitmap: Bitmap,
    private val onPermissionNeeded: ((Int) -> Unit)?,
    private val onFinishCallback: ((Boolean) -> Unit)?
) {

    suspend fun setWallpaper() {
        // Before API 24 there are no screen flags, so type is ignored. Exceptions on this path are
        // not caught and reach the caller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            wallpaperManager.setBitmap(bitmap)
            withContext(Dispatchers.Main) {
                onFinishCallback?.invoke(true)
            }
            return
        }

        // type 1 maps to the home screen, 2 to the lock screen, and any other value to both.
        val which = when (type) {
            1 -> WallpaperManager.FLAG_SYSTEM
            2 -> WallpaperManager.FLAG_LOCK
            else -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        }

        try {
            wallpaperManager.setBitmap(bitmap, null, true, which)
            withContext(Dispatchers.Main) {
                onFinishCallback?.invoke(true)
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                onPermissionNeeded?.invoke(type)
                onFinishCallback?.invoke(false)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                onFinishCallback?.invoke(false)
            }
        }
    }

}
