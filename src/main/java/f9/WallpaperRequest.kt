/*
 * Builds signed query maps for the wallpaper endpoints and sends them through WallpaperApi. Each
 * request method fills a TreeMap with a fixed version, a B-variant flag, its own parameters and a
 * time stamp in seconds. It then stores sign's result under "sign" last, so the digest covers
 * every other entry. Any exception becomes a fallback bean with code -1 and message "net error",
 * so callers get a value rather than an exception.
 */
package f9

import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.model.WallpaperCategoryBBean
import com.torvalia.wallpaper.model.WallpaperCategoryBean
import com.torvalia.wallpaper.model.WallpaperListBean
import app.net.ApiClients
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap

@Suppress("SpellCheckingInspection")
object WallpaperRequest {

    /**
     * Appended as the final token= pair of every string that is hashed, but never sent as a query
     * parameter itself.
     */
    private const val TOKEN = "YOUR_SIGN_TOKEN"

    /**
     * Joins the pairs as key=value& in ascending key order, appends token=TOKEN, hashes the UTF-8
     * bytes with MD5 and returns 32 lowercase hex characters. For example, {a=1, b=2} hashes
     * "a=1&b=2&token=" followed by TOKEN. Returns an empty string if MD5 is unavailable.
     */
    fun sign(map: TreeMap<String, String>): String {
        var res = ""
        val builder = StringBuilder()
        // TreeMap iterates in key order, so the order in which callers insert keys never changes
        // the signature.
        for (keyMap in map) {
            builder.append(keyMap.key).append("=").append(keyMap.value).append("&")
        }
        res = builder.append("token=").append(TOKEN).toString()

        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            val digest = messageDigest.digest(res.toByteArray(Charsets.UTF_8))
            val stringBuffer = StringBuffer()
            // Each byte becomes exactly two hex digits: 0x0a gives "a" from toHexString and is
            // padded to "0a".
            for (byte in digest) {
                // Masking with 0xff turns a signed byte such as -1 into 255, which gives "ff"
                // rather than the sign-extended "ffffffff".
                val cache = Integer.toHexString((byte.toInt() and 0xff))
                if (cache.length < 2) {                // 补0
                    stringBuffer.append("0").append(cache)
                } else {
                    stringBuffer.append(cache)
                }
            }
            stringBuffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * request a category
     * url: /getCategory
     */
    suspend fun getCategory(): WallpaperCategoryBean {
        // A new service proxy is created from the shared Retrofit instance on every call.
        val service = ApiClients.getRetrofit().create(WallpaperApi::class.java)
        val time = System.currentTimeMillis()
        // Whole seconds since the epoch, truncated, so 1700000000999 ms becomes "1700000000".
        val curTime = (time / 1000).toString()

        var hashMap: TreeMap<String, String> = TreeMap()
        hashMap["version"] = "2.0.0"
        hashMap["time_stamp"] = curTime
        // Reads the app-wide usePagerB flag at call time and sends "1" or "0".
        hashMap["version_b"] = if (MvsApp.AppAccessor.getInstance().usePagerB) "1" else "0"
        // Must run after every other entry is set, because a key added later would be sent but not
        // covered by the signature.
        hashMap["sign"] = sign(hashMap)
        try {
            return service.getCategory(hashMap)
        } catch (e: Exception) {
            e.printStackTrace()
            return WallpaperCategoryBean(-1, null, "net error")
        }
    }

    /**
     * request a tag list
     * url: /getTagList
     */
    suspend fun getTagList(): WallpaperCategoryBBean {
        // Same signing flow as getCategory; only the endpoint and the result type differ.
        val service = ApiClients.getRetrofit().create(WallpaperApi::class.java)
        val time = System.currentTimeMillis()
        val curTime = (time / 1000).toString()

        var hashMap: TreeMap<String, String> = TreeMap()
        hashMap["version"] = "2.0.0"
        hashMap["time_stamp"] = curTime
        hashMap["version_b"] = if (MvsApp.AppAccessor.getInstance().usePagerB) "1" else "0"
        hashMap["sign"] = sign(hashMap)
        try {
            return service.getTagList(hashMap)
        } catch (e: Exception) {
            e.printStackTrace()
            return WallpaperCategoryBBean(-1, null, "net error")
        }
    }

    /**
     * request a category list, special or default
     * @param category  >=0 is category id, -1001 is newest, other negative values are hot
     * url: /getWallpaperList
     */
    suspend fun getWallpaperList(category: Int, pageIndex: Int, pageSize: Int): WallpaperListBean {
        val service = ApiClients.getRetrofit().create(WallpaperApi::class.java)
        val time = System.currentTimeMillis()
        val curTime = (time / 1000).toString()

        var hashMap: TreeMap<String, String> = TreeMap()
        hashMap["version"] = "2.0.0"
        hashMap["version_b"] = if (MvsApp.AppAccessor.getInstance().usePagerB) "1" else "0"
        // A negative id selects a list type rather than a category. -1001 sends type=newest, while
        // -1002 or any other negative, such as -5, sends type=hot. An id of 7 sends category=7 and
        // no type key.
        if (category < 0) {
            if (category == -1001 || category == -1002) {
                hashMap["type"] = if (category == -1001) "newest" else "hot"
            } else {
                hashMap["type"] = "hot"
            }
        } else {
            hashMap["category"] = category.toString()
        }
        hashMap["page_index"] = pageIndex.toString()
        hashMap["page_size"] = pageSize.toString()
        hashMap["time_stamp"] = curTime
        hashMap["sign"] = sign(hashMap)

        try {
            return service.getWallpaperList(hashMap)
        } catch (e: Exception) {
            e.printStackTrace()
            return WallpaperListBean(-1, null, "net error")
        }
    }

    /**
     * request a search list by keyword
     * @param keyword
     * url: /search
     */
    suspend fun getWallpaperSearchList(keyword: String, pageIndex: Int, pageSize: Int): WallpaperListBean {
        // The keyword is signed as given, while Retrofit URL-encodes it in the query, so the
        // signature covers the unencoded text.
        val service = ApiClients.getRetrofit().create(WallpaperApi::class.java)
        val time = System.currentTimeMillis()
        val curTime = (time / 1000).toString()

        var hashMap: TreeMap<String, String> = TreeMap()
        hashMap["version"] = "2.0.0"
        hashMap["version_b"] = if (MvsApp.AppAccessor.getInstance().usePagerB) "1" else "0"
        hashMap["keyword"] = keyword
        hashMap["page_index"] = pageIndex.toString()
        hashMap["page_size"] = pageSize.toString()
        hashMap["time_stamp"] = curTime
        hashMap["sign"] = sign(hashMap)

        try {
            return service.search(hashMap)
        } catch (e: Exception) {
            e.printStackTrace()
            return WallpaperListBean(-1, null, "net error")
        }
    }

    /**
     * request a special list by tag
     * @param tag
     * url: /getWallpaperList
     */
    suspend fun getWallpaperTagList(tag: Int, pageIndex: Int, pageSize: Int): WallpaperListBean {
        // Uses the same endpoint as getWallpaperList but sends tag in place of category or type.
        val service = ApiClients.getRetrofit().create(WallpaperApi::class.java)
        val time = System.currentTimeMillis()
        val curTime = (time / 1000).toString()

        var hashMap: TreeMap<String, String> = TreeMap()
        hashMap["version"] = "2.0.0"
        hashMap["version_b"] = if (MvsApp.AppAccessor.getInstance().usePagerB) "1" else "0"
        hashMap["tag"] = tag.toString()
        hashMap["page_index"] = pageIndex.toString()
        hashMap["page_size"] = pageSize.toString()
        hashMap["time_stamp"] = curTime
        hashMap["sign"] = sign(hashMap)

        try {
            return service.getWallpaperList(hashMap)
        } catch (e: Exception) {
            e.printStackTrace()
            return WallpaperListBean(-1, null, "net error")
        }
    }

    /**
     *
     * @param id : wallpaper item id
     * url: /updateCounter
     */
    suspend fun reportWallpaperSet(id: String) {
        // The reply is discarded and failures are only printed, so the caller cannot tell whether
        // the counter was updated.
        val service = ApiClients.getRetrofit().create(WallpaperApi::class.java)
        val time = System.currentTimeMillis()
        val curTime = (time / 1000).toString()
        var hashMap: TreeMap<String, String> = TreeMap()
        hashMap["id"] = id
        hashMap["version"] = "2.0.0"
        hashMap["version_b"] = if (MvsApp.AppAccessor.getInstance().usePagerB) "1" else "0"
        hashMap["time_stamp"] = curTime
        hashMap["sign"] = sign(hashMap)
        try {
            service.updateCounter(hashMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
