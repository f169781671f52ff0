/*
 * Downloads all of a wallpaper's pictures, plus its video when one is set, in parallel into a
 * folder named after the wallpaper id under the activity's files directory. Each download runs as
 * an async child of the given scope, built from PicDownloadTask or VideoDownloadTask. Results are
 * then awaited in launch order, and any failed result runs ShowDownloadFailureAndFinish on the
 * main dispatcher. Waits longer than five seconds are logged to Firebase Analytics.
 */
package com.torvalia.wallpaper.ui.detail

import android.os.Bundle
import com.torvalia.wallpaper.model.WallpaperItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.wallpaper.support.EventTracker
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import util.Logger2
import java.io.File
import java.io.Serializable

class MediaPreloadTask(
    private val activity: LiveWallpaperDetailActivity,
    private val wallpaper: Serializable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val deferredList = mutableListOf<Deferred<LiveWallpaperDetailActivity.DownloadFileResult>>()
        // The !! throws before any download starts if the activity has no wallpaper id.
        val filePath = File(activity.filesDir, "Mvs/" + activity.wallpaperId!!)
        // mkdirs also creates the parent Mvs folder, so the path exists before any task receives
        // it.
        if (!filePath.exists()) filePath.mkdirs()
        
        val pics = (wallpaper as WallpaperItemData).pic
        // A null picture list gives zero photo downloads, so only the video can run.
        val photoLoadCount = pics?.size ?: 0
        
        // Start parallel downloads for all photos
        repeat(photoLoadCount) { index ->
            deferredList.add(scope.async(block = PicDownloadTask(wallpaper, index, filePath, activity)))
        }
        
        (wallpaper as WallpaperItemData).video?.let { videoUrl ->
            deferredList.add(scope.async(block = VideoDownloadTask(filePath, videoUrl)))
        }
        
        // Wait for every download; each failed one shows the failure screen on the main thread
        val startTime = System.currentTimeMillis()
        
        deferredList.forEach { deferred ->
            val result = deferred.await()
            if (!result.success) {
                withContext(Dispatchers.Main, ShowDownloadFailureAndFinish(activity))
            }
        }
        
        // Only the awaiting is timed, since startTime is taken after every download has been
        // launched.
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 5 * 1000) {
            val isNew = EventTracker.isWithinFirstDay("load_pager")
            if (isNew) {
                // Integer division drops the remainder, so 7,300 ms is sent as "7".
                Firebase.analytics.logEvent("new_load_pager") { param("time", (useTime / 1000).toString()) }
            }
            Firebase.analytics.logEvent("load_pager") {
                param("time", (useTime / 1000).toString())
            }
        }
        Logger2.e("-- load use time: $useTime")
    }
}
