/*
 * Shows a full-screen app-open ad from an AdsResultData passed under "ad_data", and finishes at
 * once if that extra is missing. onCreate binds an AppOpenViewModel to the layout, makes the
 * content area open the ad through OpenClickListener, and fills the app name label from the
 * package manager. It then posts a ScreenEvent with the base class's screenName. The video player
 * is released in onDestroy, and the back button is ignored.
 */
package com.melrenia.ads_library.ad.open

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import ads.binding.AdHeaderBinding
import cn.phonor.ctsfjdtbzjx.R
import com.melrenia.ads_library.model.AdsResultData
import base.AdsBaseActivity
import openclick.OpenClickListener
import app.ads2.AppOpenViewModel
import org.greenrobot.eventbus.EventBus
import events.ScreenEvent

class AdsOpenActivity : AdsBaseActivity() {
    lateinit var viewModel: AppOpenViewModel
    lateinit var binding: AdHeaderBinding
    lateinit var adData: AdsResultData

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The run branch only runs when the extra is null, because let returns non-null Unit; it
        // exits before binding or viewModel is assigned.
        intent.getSerializableExtra("ad_data")?.let {
            adData = it as AdsResultData
        } ?: run {
            finish()
            return
        }
        viewModel = ViewModelProvider(this)[AppOpenViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.ads_activity_open)
        binding.setDetail(viewModel)
        binding.setLifecycleOwner(this)
        viewModel.setup(adData, screenName)
        // The whole content view takes the click, not just one button.
        binding.content.setOnClickListener(OpenClickListener(this, 4))

        // The label is looked up on each creation, and an empty string is shown if the lookup
        // fails.
        binding.appName.setText(getApplicationName(this))

        EventBus.getDefault().post(ScreenEvent(screenName, 1))
    }

    /**
     * Reads this app's own ApplicationInfo by its package name and returns the label the package
     * manager reports for it. When getApplicationInfo throws NameNotFoundException, the stack
     * trace is printed and "" is returned.
     */
    private fun getApplicationName(context: Context): String {
        val applicationInfo: ApplicationInfo
        val packageManager = context.packageManager
        try {
            // Flags 0 request no extra metadata, since only the label is needed.
            applicationInfo = packageManager.getApplicationInfo(context.applicationInfo.packageName, 0)
            return (if (applicationInfo != null) packageManager.getApplicationLabel(applicationInfo) else "") as String
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards the early-finish path in onCreate, where binding is never assigned.
        if (::binding.isInitialized) binding.fullScreenAd.videoPlayer.release()
    }

    // Disable back button on this screen
    override fun onBackPressed() {
        // do nothing
    }
}
