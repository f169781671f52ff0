package com.melrenia.rtb.net

import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.model.RTBResponseBean

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import y7.k

class AdBidRequest {
    suspend fun bidAd(
        baseUrl:String,
        path: String,
        query: HashMap<String, String>,
        body: RTBReqEntity
    ): RTBResponseBean? {
        val r = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .client(RetrofitClient.getOkClient())
            .build()
            .create(AdApi::class.java)

        val jsonBuilder = k()
        jsonBuilder.i = false

        val reqBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), jsonBuilder.a().h(body)
        )
        return try {
            r.bidAd(path, query, reqBody)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
