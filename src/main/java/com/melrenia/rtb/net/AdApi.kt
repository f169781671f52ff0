/*
 * Declares the Retrofit endpoints: two OpenRTB 2.5 bid POSTs, a config lookup by bundle and a
 * signed geo request. The bid calls return a nullable response, while getConfig and getIp declare
 * non-null results.
 */
package com.melrenia.rtb.net

import com.melrenia.rtb.model.IpConfigBean
import com.melrenia.rtb.model.RTBResponseBean
import com.melrenia.rtb.model.RtbConfigBean

import java.util.HashMap
import java.util.TreeMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AdApi {
    /**
     * The path uses encoded = true, so slashes in it are not escaped and a caller can pass a
     * multi-segment path.
     */
    @Headers("x-openrtb-version: 2.5", "Content-Type: application/json")
    @POST("{path}")
    suspend fun bidAd(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap query: HashMap<String, String>,
        @Body body: RequestBody
    ): RTBResponseBean?

    @Headers("x-openrtb-version: 2.5", "Content-Type: application/json")
    @POST("/dsp_simulator/web/bid.php")
    suspend fun bidTestAd(
        @QueryMap query: HashMap<String, String>,
        @Body body: RequestBody
    ): RTBResponseBean?

    @GET("/rtb/config/bundle/{bundle}")
    suspend fun getConfig(
        @Path("bundle") bundle: String?,
        @QueryMap query: TreeMap<String, String>
    ): RtbConfigBean

    /**
     * Both query values are nullable, and Retrofit leaves out any query parameter whose value is
     * null.
     */
    @GET("/geo")
    suspend fun getIp(
        @Query("time_stamp") timeStamp: String?,
        @Query("sign") sign: String?
    ): IpConfigBean
}
