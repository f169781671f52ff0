/*
 * Sends one OpenRTB bid request. It builds an AdApi for the given base URL over the shared OkHttp
 * client, turns the entity into JSON with Gson and posts it. Exceptions from the call itself come
 * back as null.
 */
package com.melrenia.rtb.net

import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.model.RTBResponseBean

import java.util.HashMap

import com.google.gson.GsonBuilder

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AdBidRequest {
    suspend fun bidAd(
        baseUrl:String,
        path: String,
        query: HashMap<String, String>,
        body: RTBReqEntity
    ): RTBResponseBean? {
        // A new Retrofit instance is built on every call, so baseUrl can change per request while
        // the OkHttp client stays shared.
        val r = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .client(RetrofitClient.okClient)
            .build()
            .create(AdApi::class.java)

        val jsonBuilder = GsonBuilder()
        jsonBuilder.disableHtmlEscaping()

        val reqBody = jsonBuilder.create().toJson(body).toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        // Only the network call is guarded, so an exception from building Retrofit or serializing
        // the body still reaches the caller.
        return try {
            r.bidAd(path, query, reqBody)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
