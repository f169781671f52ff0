/*
 * Keeps wallpaper records in the Room database in step with save kinds whose values add up in
 * saveType, so one row can hold two kinds at once, with 3 meaning both. Saving merges a kind into
 * an existing row or inserts a new one, and deleting removes one kind or the whole row. Null data
 * does nothing. The favourite helpers use kind 2 and then update the favourites badge.
 */
package com.torvalia.wallpaper.db

import app.wallpaper.support.PrefsHelper
import com.torvalia.wallpaper.model.WallpaperItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DbUtil {

    // saveType is the sum of the save kinds; 3 means the record is saved as both kinds
    suspend fun saveWallpaper2DB(data: WallpaperItemData?, type: Int) {
        data?.let {
            withContext(Dispatchers.IO) {
                val existWallpaper = AppDataBase.db.wallpaperDao().findById(data.id)
                if (existWallpaper != null) {
                    // Nothing new to add: only insertTime is refreshed, with saveType raised to 3
                    // when that is requested.
                    if (type == existWallpaper.saveType || existWallpaper.saveType == 3 || type == 3) {
                        if (type == 3) existWallpaper.saveType = type
                        existWallpaper.insertTime = System.currentTimeMillis()
                        AppDataBase.db.wallpaperDao().save(existWallpaper)
                    } else {
                        // The kinds differ, e.g. stored 1 plus requested 2 gives 3.
                        existWallpaper.saveType = existWallpaper.saveType + type
                        existWallpaper.insertTime = System.currentTimeMillis()
                        AppDataBase.db.wallpaperDao().save(existWallpaper)
                    }
                } else {
                    data.saveType = type
                    data.insertTime = System.currentTimeMillis()
                    AppDataBase.db.wallpaperDao().save(data)
                }
            }
        }
    }

    internal suspend fun deleteWallpaper2DB(data: WallpaperItemData?, type: Int) {
        data?.let {
            withContext(Dispatchers.IO) {
                val existWallpaper = AppDataBase.db.wallpaperDao().findById(data.id) ?: return@withContext
                if (existWallpaper.saveType == 3) {
                    // Drops one kind from a combined row and keeps the row, e.g. 3 minus 2 leaves
                    // 1.
                    existWallpaper.saveType = existWallpaper.saveType - type
                    AppDataBase.db.wallpaperDao().save(existWallpaper)
                } else if (existWallpaper.saveType == type) {
                    AppDataBase.db.wallpaperDao().delete(existWallpaper)
                }
            }
        }
    }

    suspend fun addWallpaperFavorites(data: WallpaperItemData?) {
        withContext(Dispatchers.IO) {
            // The badge is updated only after the save has returned.
            saveWallpaper2DB(data, 2)
            PrefsHelper.updateFavoritesBadge(true)
        }
    }

    suspend fun delWallpaperFavorites(data: WallpaperItemData?) {
        withContext(Dispatchers.IO) {
            deleteWallpaper2DB(data, 2)
            PrefsHelper.updateFavoritesBadge(false)

        }
    }
}
