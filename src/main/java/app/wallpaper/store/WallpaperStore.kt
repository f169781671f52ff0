/*
 * Room access to wallpaper_record rows. Going by these queries, saveType 1 counts as history only,
 * 2 as favorites only, and 3 as both. Inserts replace any existing row on a key conflict.
 */
package app.wallpaper.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvalia.wallpaper.model.WallpaperItemData

@Dao
interface WallpaperStore {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(item: WallpaperItemData)
    @Query("SELECT * FROM wallpaper_record WHERE id = :id")
    suspend fun findById(id: String): WallpaperItemData?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAll(items: List<WallpaperItemData>)
    /**
     * This and the other list queries return the newest rows first, ordered by insertTime.
     */
    @Query("SELECT * FROM wallpaper_record ORDER BY insertTime DESC")
    suspend fun getAll(): List<WallpaperItemData>
    @Delete
    suspend fun delete(item: WallpaperItemData)
    /**
     * Removes only history-only rows; rows with saveType 3 stay, so favorites are kept.
     */
    @Query("DELETE FROM wallpaper_record WHERE saveType = 1")
    suspend fun clear()
    @Query("SELECT * FROM wallpaper_record WHERE saveType IN (2, 3) ORDER BY insertTime DESC")
    suspend fun getFavorites(): List<WallpaperItemData>
    @Query("SELECT * FROM wallpaper_record WHERE saveType IN (1, 3) ORDER BY insertTime DESC")
    suspend fun getHistory(): List<WallpaperItemData>

    /**
     * Matches the id column against name and returns null unless that row is a favorite.
     */
    @Query("SELECT * FROM wallpaper_record WHERE id = :name AND saveType IN (2, 3)")
    suspend fun findFavoriteById(name: String): WallpaperItemData?
}
