/*
 * A null or empty url leaves the view untouched; exceptions thrown while starting the Glide load
 * are printed, not thrown.
 */
package com.melrenia.rtb.util

import android.widget.ImageView
import com.bumptech.glide.Glide

object LayoutUtil {

    @JvmStatic
    fun setImgUrl(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            Glide.with(view.context).load(url).into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
