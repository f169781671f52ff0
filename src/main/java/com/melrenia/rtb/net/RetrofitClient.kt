/*
 * One OkHttp client, built lazily on first use, with 10-second connect and read timeouts.
 */
package com.melrenia.rtb.net

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object RetrofitClient {

    val okClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}
