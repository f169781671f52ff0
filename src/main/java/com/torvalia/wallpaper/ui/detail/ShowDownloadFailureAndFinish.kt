/*
 * Shows the download-failure toast and then finishes the detail activity, closing the screen.
 */
package com.torvalia.wallpaper.ui.detail

import cn.phonor.ctsfjdtbzjx.R
import kotlinx.coroutines.CoroutineScope
import app.wallpaper.support.ToastUtils

class ShowDownloadFailureAndFinish(private val activity: LiveWallpaperDetailActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        ToastUtils.showToast(R.string.download_wallpaper_fail)
        activity.finish()
    }
}
