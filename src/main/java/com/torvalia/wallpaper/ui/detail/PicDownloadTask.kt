/*
 * Fetches one picture of a wallpaper, chosen by index, into dir and reports the outcome as a
 * DownloadFileResult. If the final file is already present, it is returned as a success without
 * downloading. Otherwise KCHttpV2 writes to a .tmp file, and its error or completion callback
 * fills in success and file. When pic is null or its entry at index is null, the result is
 * returned untouched.
 */
package com.torvalia.wallpaper.ui.detail

import com.torvalia.wallpaper.model.WallpaperItemData
import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity.DownloadFileResult
import app.download.http.KCHttpV2
import kotlinx.coroutines.CoroutineScope
import util.Logger2
import java.io.File
import java.io.Serializable

class PicDownloadTask(private val serializable: Serializable, private val index:Int,
                               private val dir:File,
                               private val activity: LiveWallpaperDetailActivity) : suspend (CoroutineScope) -> DownloadFileResult {
    override suspend fun invoke(scope: CoroutineScope):DownloadFileResult{
        val downloadFileResult = DownloadFileResult()
        (serializable as WallpaperItemData).pic?.get(index)?.let {
            Logger2.e("download pic "+it)
            // Integer division of 100 by index+1 gives the third name part: index 0 gives 100,
            // index 1 gives 50, index 2 gives 33, so index 2 with wallpaperId 7 names the file
            // 2_7_33.png.
            val idivide = 100/(index+1)
            val destPicFile =
                File(dir, "" + index + "_" + activity.wallpaperId + "_" + idivide + ".png")
            val destPicTmpFile = File(
                dir,
                "" + index + "_" + activity.wallpaperId + "_" + idivide + ".png" + ".tmp"
            )
            if (!destPicFile.exists()) {
                // Download into a temporary file and move it into place once complete
                KCHttpV2.download(
                    it,
                    destPicTmpFile.absolutePath,
                    {
                        it.printStackTrace()
                        downloadFileResult.success=false
                        downloadFileResult.file=null
                    },
                    { _, _, _ ->
                    },
                    {
                        destPicTmpFile.renameTo(destPicFile)
                        downloadFileResult.success=true
                        downloadFileResult.file=destPicFile
                    })
            }else{
                downloadFileResult.success=true
                downloadFileResult.file=destPicFile
            }
        }
        return downloadFileResult
    }
}
