/*
 * Glide target that receives the thumbnail bitmap, caches it as a PNG in the app cache directory
 * and sends a share intent carrying it with the share_tips text. The cache file is named by the
 * wallpaper id, so a later share of the same wallpaper reuses the file instead of encoding it
 * again. Without an item id, the current time is used as the name. On API 24 and later the file is
 * exposed through a FileProvider with authority packageName.fileProvider, and earlier as a plain
 * file URI.
 */
package wallpaper.detail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import cn.phonor.ctsfjdtbzjx.R

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torvalia.wallpaper.IntentUtil

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareThumbTarget(private val viewModel: BaseWallpaperDetailViewModel): CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val cacheFile = File(viewModel.application.cacheDir, "${viewModel.wallpaperItem?.id?:System.currentTimeMillis()}.png")
        var imageUri: Uri? = null

        if (cacheFile.exists()) {
            imageUri = if (Build.VERSION.SDK_INT >= 24) {
                FileProvider.getUriForFile(viewModel.application, "${viewModel.application.packageName}.fileProvider", cacheFile)
            } else {
                Uri.fromFile(cacheFile)
            }
        } else {
            var outputStream: FileOutputStream? = null
            var isSucceed = true
            try {
                outputStream = FileOutputStream(cacheFile)
                val wallpaperOut = BufferedOutputStream(outputStream)
                // PNG is lossless, so the quality value 100 does not change the output.
                resource.compress(Bitmap.CompressFormat.PNG, 100, wallpaperOut)
                wallpaperOut.flush()
                wallpaperOut.close()
            } catch (e: IOException) {
                isSucceed = false
                e.printStackTrace()
                // A partly written file is deleted, so the exists() check above does not reuse it
                // on a later share.
                cacheFile.delete()
            } finally {
                outputStream?.close()
            }
            // On failure imageUri stays null, and the intent below is still built and sent.
            if (isSucceed) {
                imageUri = if (Build.VERSION.SDK_INT >= 24) {
                    FileProvider.getUriForFile(
                        viewModel.application,
                        "${viewModel.application.packageName}.fileProvider",
                        cacheFile
                    )
                } else {
                    Uri.fromFile(cacheFile)
                }
            }
        }

        //分享Intent
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, imageUri)
            type = "image/*"
            putExtra(
                Intent.EXTRA_TEXT,
                viewModel.application.resources.getText(R.string.share_tips)
            )
        }
        IntentUtil.intentToDetail(shareIntent)
    }
}
