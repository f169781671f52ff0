/*
 * Downloads the wallpaper video from url into dir as video.mp4, and reuses that file as a success
 * when it is already there. Otherwise KCHttpV2 writes video.mp4.tmp, and its error or completion
 * callback sets success and file on the returned result.
 */
package com.torvalia.wallpaper.ui.detail

import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity.DownloadFileResult
import app.download.http.KCHttpV2
import kotlinx.coroutines.CoroutineScope
import java.io.File

class VideoDownloadTask(private val dir: File, private val url: String) : suspend (CoroutineScope) -> DownloadFileResult {

    override suspend fun invoke(scope: CoroutineScope): DownloadFileResult{
        val downloadFileResult = DownloadFileResult()
        // The name is fixed, so each dir holds at most one video, and any existing video.mp4 there
        // counts as the finished download whatever the url.
        val destVideoFile = File(dir, "video.mp4")
        val destVideoTmpFile: File = File(dir, "video.mp4.tmp")
        if (!destVideoFile.exists()) {
            // Download into a temporary file and move it into place once complete
            KCHttpV2.download(
                url,
                destVideoTmpFile.absolutePath,
                {
                    it.printStackTrace()
                    downloadFileResult.success=false
                    downloadFileResult.file=null
                },
                { _, _, _ ->

                },
                {
                    destVideoTmpFile.renameTo(destVideoFile)
                    downloadFileResult.success=true
                    downloadFileResult.file=destVideoFile
                })
        }else{
            downloadFileResult.success=true
            downloadFileResult.file=destVideoFile
        }
        return downloadFileResult
    }
}
