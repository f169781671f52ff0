/*
 * Sends info and error messages to the Android log under one shared tag.
 */
package com.melrenia.rtb.util

import android.util.Log

object MyLog {

    @JvmStatic
    fun d(s: String) {
    }

    @JvmStatic
    fun i(s: String) {
        Log.i("mvs_log", s + "info: ")
    }

    @JvmStatic
    fun e(s: String) {
        Log.e("mvs_log", s + "ERROR: ")
    }
}
