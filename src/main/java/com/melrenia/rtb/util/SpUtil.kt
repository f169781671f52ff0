/*
 * Stores a list of request URLs as one comma-joined string in a private preferences file and
 * splits it back into a list on read.
 */
package com.melrenia.rtb.util

import android.content.Context
import android.content.SharedPreferences

object SpUtil {

    private fun getSp(context: Context): SharedPreferences {
        return context.getSharedPreferences("mvs_rtb_setting", Context.MODE_PRIVATE)
    }

    /**
     * Returns an empty list when nothing is stored; empty pieces from doubled or trailing commas
     * are skipped.
     */
    fun getReqUrls(context: Context): List<String> {
        val result = ArrayList<String>()
        val reqUrlStr = getSp(context).getString("req_urls", "")
        if (!reqUrlStr.isNullOrEmpty()) {
            val urls = reqUrlStr.split(",")
            for (url in urls) {
                if (url.isNotEmpty()) {
                    result.add(url)
                }
            }
        }
        return result
    }

    /**
     * 设置请求url数据
     */
    fun setReqUrls(context: Context, urls: List<String>?) {
        // A null or empty list returns early and leaves the stored value as it was.
        if (urls.isNullOrEmpty()) {
            return
        }
        val urlsStr = StringBuffer()
        for (url in urls) {
            urlsStr.append(url).append(",")
        }
        // The last comma is cut off, so [a, b] is saved as a,b.
        getSp(context).edit().putString("req_urls", "" + urlsStr.subSequence(0, urlsStr.length - 1)).apply()
    }

}
