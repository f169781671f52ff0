package com.melrenia.rtb.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object CommonUtil {

    // A browser intent for the uri, or null when nothing can open it
    @JvmStatic
    fun getBrowserIntent(context: Context, uri: Uri): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return if (intent.resolveActivity(context.packageManager) != null) intent else null
    }

    @JvmStatic
    fun versionName(context: Context): String? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }
}
