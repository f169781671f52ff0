/*
 * Supplies the category list, preferring a same-day copy stored as JSON in the "wallpaper_setting"
 * preferences and otherwise fetching it with WallpaperRequest.getTagList. The categories list is
 * shared with the adapter, so every load clears and refills it in place and then notifies the
 * adapter. refreshList also rewrites the day stamp and the JSON cache. startGetCategory runs
 * refreshList for pull-to-refresh and reports back through a callback. An item click opens
 * WallpaperCategoryActivity for the chosen tag.
 */
package category

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import f9.WallpaperRequest
import com.torvalia.wallpaper.IntentUtil
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.model.CategoryBData
import com.torvalia.wallpaper.model.WallpaperCategoryBBean
import com.torvalia.wallpaper.ui.WallpaperCategoryActivity
import com.torvalia.wallpaper.ui.category_list.CategoryBAdapter
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.util.Calendar

class CategoryListViewModel(app: Application) : AndroidViewModel(app) {
    @JvmField
    val isLoading  = MutableLiveData<Boolean>()
    @JvmField
    val isError  = MutableLiveData<Boolean>()
    @JvmField
    val isEmpty  = MutableLiveData<Boolean>()
    @JvmField
    val isRefreshing = MutableLiveData<Boolean>()
    var categories: ArrayList<CategoryBData> = ArrayList()

    suspend fun refreshList() {
        val resp: WallpaperCategoryBBean = WallpaperRequest.getTagList();
        // Any other code, or null data, leaves both the current list and the cache as they were.
        if (resp.code != null && resp.code == 0 && resp.data != null) {
            categories.clear()
            categories.addAll(resp.data!!)
            adapter.notifyDataSetChanged()
            val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            val sp = MvsApp.mInstance
                .getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
            sp.edit().putInt("get_tag_list_day", dayOfYear).apply()
            val publicListStr: String =
                Gson().toJson(resp.data)
            val sp2 = MvsApp.mInstance
                .getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
            sp2.edit().putString("get_tag_list", publicListStr).apply()
        }

    }

    fun startGetCategory(onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            refreshList()
            // onComplete receives true whether or not the response was accepted, and it is not
            // reached if refreshList throws.
            onComplete(true)
        }
    }
    /**
     * Property initializers and init blocks run in source order. This line must stay above the
     * init block, which uses the adapter as soon as its coroutine starts.
     */
    val adapter: CategoryBAdapter = CategoryBAdapter(categories)

    init {
        this.viewModelScope.launch {
            val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            val sp = MvsApp.mInstance
                .getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
            // DAY_OF_YEAR starts at 1, so the default 0 never matches and a first run always
            // fetches. Only the day number is stored, not the year.
            val inCacheHit = dayOfYear == sp.getInt("get_tag_list_day", 0)
            // 当天已缓存过分类列表时优先使用缓存
            if (inCacheHit) {
                var publicListCache: List<CategoryBData>? = null
                val publicListStr = sp.getString("get_tag_list", null)
                if (publicListStr != null && publicListStr.isNotEmpty()) {
                    publicListCache = Gson().fromJson(
                        publicListStr,
                        Array<CategoryBData>::class.java
                    ).toList()
                }
                // An absent or empty JSON string leaves the cache null, so the code falls through
                // to a network fetch.
                if (publicListCache != null) {
                    categories.clear()
                    categories.addAll(publicListCache)
                    adapter.notifyDataSetChanged()
                } else {
                    refreshList()
                }
            } else {
                refreshList()
            }
        }
        adapter.itemClickListener = fun (index: Number) {
            // The click index is a position in categories, which lines up with the adapter's
            // positions because both use this same list.
            var tag = categories[index.toInt()]
            val intent = Intent(app, WallpaperCategoryActivity::class.java).apply {
                putExtra("list_category", -1003)
                putExtra("list_tag", tag.cid?.toInt())
                putExtra("list_name", tag.cname)
            }
            IntentUtil.intentToDetail(intent)
        }
    }

}
