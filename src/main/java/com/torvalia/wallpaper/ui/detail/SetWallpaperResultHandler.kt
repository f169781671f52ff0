/*
 * Shows a toast, records tracking and clears the detail view model's loading flag once a wallpaper
 * has been set successfully.
 */
package com.torvalia.wallpaper.ui.detail

import cn.phonor.ctsfjdtbzjx.R
import app.wallpaper.support.ToastUtils

/**
 * Handles the result when setting wallpaper
 */
class SetWallpaperResultHandler(
    private val activity: WallpaperDetailActivity,
    private val wallpaperType: Int
) : (Boolean) -> Unit {

    /**
     * On false nothing happens, so loading keeps its current value.
     */
    override fun invoke(success: Boolean) {
        if (success) {
            activity.trackSetWallpaperResult(activity, wallpaperType)

            ToastUtils.showToast(R.string.set_wallpaper_success)

            activity.viewModel.loading.value = false
        }
    }

}
