/*
 * Declares a streaming GET whose full URL is given on each call.
 */
package app.download.http

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    @Streaming
    @GET
    suspend fun downloadFile(@Url url:String):ResponseBody
}
