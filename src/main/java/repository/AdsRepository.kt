package repository

import android.content.Context
import com.google.gson.Gson
import com.melrenia.ads_library.AdsManager
import com.melrenia.ads_library.entity.AdsReqEntity
import com.melrenia.ads_library.model.AdsResultBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Fetches house ads from the ads server that the ads-library config named (`ads_url`).
 * Blocking: callers run it on Dispatchers.IO.
 */
class AdsRepository {

    /** Asks for [limit] ads; null when the server is unknown, unreachable or answers badly. */
    fun load(context: Context, limit: Int): AdsResultBean? {
        val manager = AdsManager.instance
        val url = manager.adsUrl ?: context.getSharedPreferences("mvs_ads_setting", Context.MODE_PRIVATE)
            .getString("ads_url", null) ?: return null
        val body = Gson().toJson(AdsReqEntity(manager.country, manager.ifa, limit))
            .toRequestBody("application/json".toMediaType())
        return try {
            OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use {
                if (it.isSuccessful) Gson().fromJson(it.body?.string(), AdsResultBean::class.java) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    fun fetchAds(context: Context, limit: Int): AdsResultBean? = load(context, limit)
}
