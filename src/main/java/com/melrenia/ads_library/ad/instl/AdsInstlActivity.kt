package com.melrenia.ads_library.ad.instl

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import binding.AdsInstlBinding
import app.events.NavigationClickListener
import cn.phonor.ctsfjdtbzjx.R
import com.melrenia.ads_library.model.AdsResultData
import base.AdsBaseActivity
import instlmodel.InstlViewModel
import org.greenrobot.eventbus.EventBus
import events.ScreenEvent

class AdsInstlActivity : AdsBaseActivity() {
    lateinit var viewMode: InstlViewModel
    lateinit var binding: AdsInstlBinding
    lateinit var adData: AdsResultData

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getSerializableExtra("ad_data")?.let {
            adData = it as AdsResultData
        } ?: run {
            finish()
            return
        }
        viewMode = ViewModelProvider(this)[InstlViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.ads_activity_instl)
        binding.setViewModel(viewMode)
        binding.setLifecycleOwner(this)
        viewMode.setup(adData, screenName)
        binding.closeButton.setOnClickListener(NavigationClickListener(this, 5))
        initYouTubePlayer(binding.adContent.youtubePlayerView)
        EventBus.getDefault().post(ScreenEvent(screenName, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.adContent.youtubePlayerView.release()
    }

    // Disable back button on this screen
    override fun onBackPressed() {
         // do nothing
    }
}
