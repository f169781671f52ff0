/*
 * Sets the favorite flag by looking up the wallpaper's id among stored favorites on the IO
 * dispatcher, then sets the flag on the caller's context.
 */
package wallpaper.detail

import com.torvalia.wallpaper.db.AppDataBase
import com.torvalia.wallpaper.model.WallpaperItemData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseWallpaperDetailViewModel.initData() {
    val wallpaper = withContext(Dispatchers.IO) {
        loadLocalWallpaper()
    }
    isFavorite.value = wallpaper != null
}

private suspend fun BaseWallpaperDetailViewModel.loadLocalWallpaper(): WallpaperItemData? {
    // No wallpaper item counts as not a favorite.
    val item = wallpaperItem ?: return null
    return AppDataBase.db.wallpaperDao().findFavoriteById(item.id)
}
