/*
 * Retrofit interface for five GET endpoints. Each one takes its parameters as a sorted query map
 * that Retrofit sends as URL query parameters. Each parses the reply into a bean, except
 * updateCounter, which returns the raw body.
 */
package f9

import com.torvalia.wallpaper.model.WallpaperCategoryBBean
import com.torvalia.wallpaper.model.WallpaperCategoryBean
import com.torvalia.wallpaper.model.WallpaperListBean
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap
import java.util.TreeMap

interface WallpaperApi {

    /**
     * Returns the raw ResponseBody because reportWallpaperSet only needs the call to finish and
     * never reads the reply.
     */
    @GET("updateCounter")
    suspend fun updateCounter(@QueryMap data: TreeMap<String, String>): ResponseBody

    @GET("getTagList")
    suspend fun getTagList(@QueryMap data: TreeMap<String, String>): WallpaperCategoryBBean

    @GET("getCategory")
    suspend fun getCategory(@QueryMap data: TreeMap<String, String>): WallpaperCategoryBean

    @GET("search")
    suspend fun search(@QueryMap data: TreeMap<String, String>): WallpaperListBean

    @GET("getWallpaperList")
    suspend fun getWallpaperList(@QueryMap data: TreeMap<String, String>): WallpaperListBean
}
