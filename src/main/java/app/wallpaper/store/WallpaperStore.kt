package app.wallpaper.store

import com.torvalia.wallpaper.model.WallpaperItemData

interface WallpaperStore {
    suspend fun save(item: WallpaperItemData)
    suspend fun findById(id: String): WallpaperItemData?
    suspend fun saveAll(items: List<WallpaperItemData>)
    suspend fun getAll(): List<WallpaperItemData>
    suspend fun delete(item: WallpaperItemData)
    suspend fun clear()
    suspend fun getFavorites(): List<WallpaperItemData>
    suspend fun getHistory(): List<WallpaperItemData>

    suspend fun findByName(name: String): WallpaperItemData?
}
