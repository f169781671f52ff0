/*
 * Holds the state of a wallpaper detail screen and runs two jobs on the current wallpaperItem:
 * storing it in the local database with a save type, and sharing its thumbnail. Neither job
 * touches an item while wallpaperItem is null, so it must be set first. ShareThumbTarget reads
 * application and wallpaperItem back from this model when the bitmap arrives.
 */
package wallpaper.detail

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.db.AppDataBase
import com.torvalia.wallpaper.model.WallpaperItemData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BaseWallpaperDetailViewModel(app: Application) : AndroidViewModel(app) {
    @JvmField
    val application = app
    var favoriteUpdating = false
    @JvmField
    var wallpaperItem: WallpaperItemData? = null

    var category: Int = 0

    @JvmField
    val isFavorite = MutableLiveData<Boolean>(false)

    @JvmField
    val loading = MutableLiveData<Boolean>()
    val usePagerB = MutableLiveData<Boolean>(MvsApp.AppAccessor.getInstance().usePagerB)

    /**
     * Merges saveType into the stored row. A missing row is inserted with it. Differing types
     * where neither is 3 are added, e.g. stored 1 and new 2 give 3. Otherwise the stored type is
     * kept unless 3 is passed. The insert time is refreshed in every case.
     */
    fun saveWallpaper(saveType: Int) {
        viewModelScope.launch {
            wallpaperItem?.let { item ->
                launch(Dispatchers.IO) {
                    val dbWallpaper = AppDataBase.db.wallpaperDao()
                        .findById(item.id)
                    dbWallpaper?.let {
                        // differing save types are combined unless either of them is type 3
                        if (saveType != dbWallpaper.saveType
                            && dbWallpaper.saveType != 3
                            && saveType != 3
                        ) {
                            dbWallpaper.saveType += saveType
                            dbWallpaper.insertTime = System.currentTimeMillis()
                            AppDataBase.db.wallpaperDao().save(dbWallpaper)
                        } else {
                            if (saveType == 3) {
                                dbWallpaper.saveType = saveType
                            }
                            dbWallpaper.insertTime = System.currentTimeMillis()
                            AppDataBase.db.wallpaperDao().save(dbWallpaper)
                        }
                    } ?: run {
                        // The item itself is saved, so its in-memory saveType and insertTime
                        // change too.
                        item.saveType = saveType
                        item.insertTime = System.currentTimeMillis()
                        AppDataBase.db.wallpaperDao().save(item)
                    }
                }
            }
        }
    }

    fun shareThumbPic() {
        viewModelScope.launch {
            loading.value = true
            wallpaperItem?.let { item ->
                item.thumbnail?.let { thumbnailUrl ->
                    Glide
                        .with(MvsApp.AppAccessor.getInstance())
                        .asBitmap()
                        .load(thumbnailUrl)
                        .into(ShareThumbTarget(this@BaseWallpaperDetailViewModel))
                }
            }
            loading.value = false
        }
    }
}
