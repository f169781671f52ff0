/*
 * Sends a GET to a tracking URL with the manager's user agent and only logs whether the request
 * failed or got a response.
 */
package com.melrenia.rtb.net

import com.melrenia.rtb.MvsAdManager
import com.melrenia.rtb.util.MyLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

import java.io.IOException

class AdTrackRequest {
    fun track(url: String) {
        // A missing user agent is sent as an empty User-Agent header.
        val request = Request.Builder().url(url).addHeader("User-Agent",MvsAdManager.instance.ua?:"").get().build()
        val call = RetrofitClient.okClient.newCall(request)
        // enqueue runs the call asynchronously on OkHttp's threads, so track returns without
        // waiting and tells its caller nothing.
        CoroutineScope(Dispatchers.IO).launch {
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    MyLog.d("${url}track: track fail: ")
                }

                // Any HTTP status counts as success here, and the response is closed to free the
                // connection.
                override fun onResponse(call: Call, response: Response) {
                    MyLog.d("${url}track: track success: ")
                    response.close()
                }
            })
        }
    }
}
