/*
 * Loads favorite or history wallpapers from the local database into a list shown by
 * WallpaperAdapter, and handles that adapter's item and favorite clicks. loadFromDb replaces the
 * list contents in place on the main thread and then notifies the adapter, while loading, empty
 * and noData report its progress.
 */
package app.wallpaper.list

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvalia.wallpaper.IntentUtil
import com.torvalia.wallpaper.db.AppDataBase
import com.torvalia.wallpaper.db.DbUtil
import com.torvalia.wallpaper.model.WallpaperItemData
import com.torvalia.wallpaper.ui.WallpaperAdapter
import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity
import com.torvalia.wallpaper.ui.detail.WallpaperDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DbListViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * loadFromDb and the click handlers all work on this one list, and loadFromDb clears and
     * refills it rather than assigning a new one.
     */
    var wallpapers = ArrayList<WallpaperItemData>()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val empty = MutableLiveData(false)

    val adapter : WallpaperAdapter = WallpaperAdapter(wallpapers)

    @JvmField
    val noData = MutableLiveData<Boolean>()

    @JvmField
    val emptyTips = MutableLiveData<String>()

    @JvmField
    val flag = MutableLiveData(false)

    // 1: history, 2: favorites
    var dbType = 2


    init {
        adapter.itemClickListener = ItemClickHandler()
        adapter.favoriteClickListener = FavoriteToggleHandler()
    }

    private inner class ItemClickHandler: (Int) -> Unit {
        override fun invoke(i: Int) {

            val item = wallpapers[i]
            // A null pic list counts as zero; for example, one picture with a null or empty video
            // opens the single-image detail, while three pictures open the live detail.
            val cnt = item.pic?.size?:0
            val intent: Intent
            //如果图片张数多于1或者是视频壁纸则进入预览模式否则进入单张预览
            if (cnt > 1 || item.video?.isNotEmpty() == true) {
                intent = Intent(
                    app,
                    LiveWallpaperDetailActivity::class.java
                )
            } else {
                intent = Intent(
                    app,
                    WallpaperDetailActivity::class.java
                )
            }
            intent.putExtra("wallpaper_data", item)
            IntentUtil.intentToDetail(intent)
        }
    }


    private inner class FavoriteToggleHandler: (Int) -> Unit {
        override fun invoke(position: Int) {
            viewModelScope.launch {
                val item = wallpapers[position]
                // item is the same object as wallpapers[position], so the flag is flipped on the
                // shown item and only that row is redrawn.
                if(!item.isFavorite) {
                    DbUtil.addWallpaperFavorites(item)
                    wallpapers[position].isFavorite = true
                } else {
                    DbUtil.delWallpaperFavorites(item)
                    wallpapers[position].isFavorite = false
                }
                adapter.notifyItemChanged(position)
            }
        }
    }


    fun loadFromDb(
        callback: ((Boolean) -> Unit)?
    ) {
        loading.value = true
        // empty is raised only when nothing is shown yet, so a reload of a filled list keeps
        // showing it; it is lowered once the new data is in.
        if(wallpapers.size == 0) {
            empty.value = true
        }
        viewModelScope.launch {
            // The query runs on the IO dispatcher, and the code after it resumes on
            // viewModelScope's main dispatcher, so list and LiveData updates happen on the main
            // thread.
            val localData = withContext(Dispatchers.IO) {
                val db = AppDataBase.db.wallpaperDao()
                if(dbType == 2) {
                    db.getFavorites()
                } else {
                    db.getHistory()
                }
            }
            localData.forEach {
                it.views = -1
            }
            wallpapers.clear()
            wallpapers.addAll(
                localData
            )
            noData.value = wallpapers.isEmpty()
            adapter.notifyDataSetChanged()
            callback?.invoke(true)
            loading.value = false
            empty.value = false
        }
    }
}
