/*
 * Prefetches splash-screen data in parallel: one category request and four wallpaper-list
 * requests, each run with async on Dispatchers.IO in the supplied scope. Each list job saves the
 * thumbnails of the first two returned items as a string set in the "wallpaper_setting"
 * preferences, under its own key. initData suspends only until the category request finishes, so
 * the list jobs may still be writing after it returns. The category result is stored as JSON under
 * a key chosen by the usePagerB flag.
 */
package splash

import android.content.Context
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import f9.WallpaperRequest
import com.google.gson.Gson

/**
 * The scope owns every launched job, and the activity is used only to reach its SharedPreferences.
 */
class SplashInitData(
    private val scope: CoroutineScope,
    private val activity: SplashActivity
) {

    suspend fun initData() {
        // This job is started first and awaited last, so it runs alongside the four list fetches.
        val deferredCategory = scope.async(Dispatchers.IO){
            WallpaperRequest.getCategory()
        }

        scope.async(Dispatchers.IO){
            // This asks for two items and saves only when exactly two come back, so a shorter or
            // null list stores nothing and leaves any earlier value in place.
            WallpaperRequest.getWallpaperList(-1001, 1, 2).let { wallpaperListBean ->
                if ( wallpaperListBean.data?.size?:0 == 2 ){
                    val set =
                        setOfNotNull(wallpaperListBean.data?.get(0)?.thumbnail,wallpaperListBean.data?.get(1)?.thumbnail)
                    if (set.isNotEmpty()){
                        val sharedPreferences = MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                        sharedPreferences.edit().putStringSet("home_recent_pic_urls", LinkedHashSet(set)).apply()
                    }
                }
            }
        }

        scope.async(Dispatchers.IO){
            // These are the same steps as the previous job, stored under a separate key.
            WallpaperRequest.getWallpaperList(-1002, 1, 2).let { wallpaperListBean ->
                if ( wallpaperListBean.data?.size?:0 == 2 ){
                    val set =
                        setOfNotNull(wallpaperListBean.data?.get(0)?.thumbnail,wallpaperListBean.data?.get(1)?.thumbnail)
                    if (set.isNotEmpty()){
                        val sharedPreferences = MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                        sharedPreferences.edit().putStringSet("home_popular_pic_urls", LinkedHashSet(set)).apply()
                    }
                }
            }
        }

        scope.async(Dispatchers.IO){
            // This asks for up to eight items but needs only two: any result of two or more
            // passes, and a full page of 8 still saves just items 0 and 1.
            WallpaperRequest.getWallpaperList(10, 1, 8).let { wallpaperListBean ->
                if ( wallpaperListBean.data?.size?:0 >= 2 ){
                    val set =
                        setOfNotNull(wallpaperListBean.data?.get(0)?.thumbnail,wallpaperListBean.data?.get(1)?.thumbnail)
                    if (set.isNotEmpty()){
                        val sharedPreferences = MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                        sharedPreferences.edit().putStringSet("home_5d_pic_urls", LinkedHashSet(set)).apply()
                    }
                }
            }
        }

        scope.async(Dispatchers.IO){
            // This follows the same rule as the previous job, stored under its own key.
            WallpaperRequest.getWallpaperList(11, 1, 8).let { wallpaperListBean ->
                if ( wallpaperListBean.data?.size?:0 >= 2 ){
                    val set =
                        setOfNotNull(wallpaperListBean.data?.get(0)?.thumbnail,wallpaperListBean.data?.get(1)?.thumbnail)
                    if (set.isNotEmpty()){
                        val sharedPreferences = MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                        sharedPreferences.edit().putStringSet("home_loops_pic_urls", LinkedHashSet(set)).apply()
                    }
                }
            }
        }

        // Execution suspends here until the category request ends; a nonzero code or null data
        // leaves both category keys unchanged.
        deferredCategory.await().run {
            if (code == 0 && data != null){
                // The category list is stored under a separate key for the alternate app variant
                if (MvsApp.AppAccessor.getInstance().usePagerB) {
                    // Both branches use the same preferences file and serialization and differ
                    // only in the key.
                    val json = Gson().toJson(data)
                    val sharedPreferences = activity.getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                    sharedPreferences.edit().putString("category_b", json).apply()
                } else {
                    val json = Gson().toJson(data)
                    val sharedPreferences = activity.getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                    sharedPreferences.edit().putString("category", json).apply()
                }
            }
        }
    }
}
