/*
 * Fetches the ad config for this app's package through Retrofit, with Gson conversion and the
 * shared RetrofitClient OkHttp client. A missing rtb.server property returns null before any
 * request is made. Any exception thrown while building or calling the API is logged and also gives
 * null.
 */
package com.melrenia.rtb.net

import android.content.Context
import com.melrenia.rtb.model.RtbConfigBean
import com.melrenia.rtb.util.MyLog
import java.util.TreeMap
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ConfigRequest {
    // The config server's base URL: the setting "rtb.server" (the SDK ships no address of its own)
    suspend fun getConfig(context: Context): RtbConfigBean? {
        val baseUrl = System.getProperty("rtb.server") ?: return null
        return try {
            Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(RetrofitClient.okClient)
                .build()
                .create(AdApi::class.java)
                .getConfig(context.packageName, TreeMap())
        } catch (e: Exception) {
            MyLog.e("mvs rtb config fail: ${e.message}")
            null
        }
    }
}
