/*
 * Builds one shared Retrofit implementation of DownloadApi and checks its methods when it is
 * created.
 */
package app.download.http

import retrofit2.Retrofit

object ApiClientHolder {
    val api:DownloadApi = Retrofit.Builder()
            .baseUrl("http://www.xxx.com")
            .validateEagerly(true)
            .build()
            .create(DownloadApi::class.java)
}
