/*
 * Shows a full-screen ad built from an AdsResultData passed in the launching intent under
 * "ad_data", and closes at once if that extra is absent. Otherwise onCreate binds an AdItem view
 * model to the layout, sets up the embedded video player and posts a ScreenEvent. The player is
 * released in onDestroy. Back presses are ignored, so the close button listener is the screen's
 * exit.
 */
package com.melrenia.ads_library.ad.instl

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import ads.binding.AdItemBinding
import app.events.NavigationClickListener
import cn.phonor.ctsfjdtbzjx.R
import com.melrenia.ads_library.model.AdsResultData
import base.AdsBaseActivity
import item.AdItem
import org.greenrobot.eventbus.EventBus
import events.ScreenEvent

class AdsInstlActivity : AdsBaseActivity() {
    lateinit var viewModel: AdItem
    lateinit var binding: AdItemBinding
    lateinit var adData: AdsResultData
    @JvmField
    var adId = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The let block returns Unit, so the run branch only runs when the extra is null; it
        // finishes and returns before any lateinit field is set. An extra of another type throws
        // ClassCastException.
        intent.getSerializableExtra("ad_data")?.let {
            adData = it as AdsResultData
        } ?: run {
            finish()
            return
        }
        viewModel = ViewModelProvider(this)[AdItem::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.ads_activity_instl)
        binding.setAd(viewModel)
        binding.setLifecycleOwner(this)
        // screenName comes from AdsBaseActivity and is also copied into adId below.
        viewModel.setup(adData, screenName)
        adId = screenName
        binding.closeButton.setOnClickListener(NavigationClickListener(this, 5))
        initYouTubePlayer(binding.fullScreenAd.videoPlayer)
        EventBus.getDefault().post(ScreenEvent(screenName, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // onCreate can finish early without assigning binding, and onDestroy still runs then, so
        // the check avoids an uninitialized-property exception.
        if (::binding.isInitialized) binding.fullScreenAd.videoPlayer.release()
    }

    // Disable back button on this screen
    override fun onBackPressed() {
         // do nothing
    }
}
