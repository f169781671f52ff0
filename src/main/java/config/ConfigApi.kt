package config

import android.content.Context
import com.google.gson.Gson
import com.melrenia.ads_library.model.ConfigBean
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The house-ads config of this app: GET <ads.server>ads/config/bundle/<package>.
 * Blocking: callers run it on Dispatchers.IO.
 */
class ConfigApi {

    /** The config, or null when the server is not set, unreachable or answers badly. */
    fun fetch(context: Context): ConfigBean? {
        val baseUrl = System.getProperty("ads.server") ?: return null
        val request = Request.Builder().url(baseUrl + "ads/config/bundle/" + context.packageName).get().build()
        return try {
            OkHttpClient().newCall(request).execute().use {
                if (it.isSuccessful) Gson().fromJson(it.body?.string(), ConfigBean::class.java) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
