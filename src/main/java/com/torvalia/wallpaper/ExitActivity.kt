/*
 * Exit confirmation screen. Its back handling reports RESULT_OK to whoever launched it, and it
 * fills a banner container with a native ad unless the weekly VIP flag is set.
 */
package com.torvalia.wallpaper

import ads.AdManager
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.events.ContainerViewBinder
import app.events.MenuClickListener
import app.events.PaddedActivity
import cn.phonor.ctsfjdtbzjx.R
import listeners.BackClickListener

class ExitActivity : PaddedActivity() {
    override fun onBackPressed() {
        // RESULT_OK must be set before super finishes the activity, because MainActivity's
        // resultLauncher finishes itself only on that result.
        this.setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.activity_exit)
        this.findViewById<ImageView>(R.id.back).setOnClickListener(BackClickListener(this, 1))
        this.findViewById<TextView>(R.id.exit).setOnClickListener(MenuClickListener(this, 0))

        val bannerLayout = findViewById<LinearLayout>(R.id.bannerLayout)
        val prefs = MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
        // A missing flag counts as not VIP, so the ad path runs by default.
        val isVip = prefs.getBoolean("vip_weekly", false)
        if (!isVip) {
            val adTip = findViewById<TextView>(R.id.ad_tip)
            // AdManager is created lazily on first need and then kept in its shared instance.
            if (AdManager.instance == null) {
                AdManager.instance = AdManager()
            }
            AdManager.instance!!.showNativeAd(this, ContainerViewBinder(bannerLayout, adTip))
        } else {
            bannerLayout.removeAllViews()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
