package com.torvalia.wallpaper.ui.detail

import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity.DownloadFileResult
import app.download.http.KCHttpV2
import kotlinx.coroutines.CoroutineScope
import java.io.File

class VideoDownloadTask(private val dir: File, private val url: String) : suspend (CoroutineScope) -> DownloadFileResult {

    override suspend fun invoke(scope: CoroutineScope): DownloadFileResult{
        val downloadFileResult = DownloadFileResult()
        val destVredioFile = File(dir, "video.mp4")
        val descVideoTmpFile: File = File(dir, "video.mp4.tmp")
        if (!destVredioFile.exists()) {
            // Download into a temporary file and move it into place once complete
            KCHttpV2.download(
                url,
                descVideoTmpFile.absolutePath,
                {
                    it.printStackTrace()
                    downloadFileResult.success=false
                    downloadFileResult.file=null
                },
                { _, _, _ ->

                },
                {
                    descVideoTmpFile.renameTo(destVredioFile)
                    downloadFileResult.success=true
                    downloadFileResult.file=destVredioFile
                })
        }else{
            downloadFileResult.success=true
            downloadFileResult.file=destVredioFile
        }
        return downloadFileResult
    }
}
