package com.torvalia.wallpaper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.wallpaper.support.CustomTabLauncher
import cn.phonor.ctsfjdtbzjx.R

object IntentUtil {

    // Starts from the application context, so the intent gets a new task.
    @JvmStatic
    fun intentToDetail(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        MvsApp.AppAccessor.getInstance().startActivity(intent)
    }

    // The privacy policy page, in a custom tab.
    @JvmStatic
    fun openPrivacyPolicy(activity: Activity) {
        CustomTabLauncher.launchCustomTab(activity, activity.getString(R.string.policy_url), null)
    }

    // The app's store page to rate it: the store app, else its web page.
    @JvmStatic
    fun openStorePage(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
    }
}
