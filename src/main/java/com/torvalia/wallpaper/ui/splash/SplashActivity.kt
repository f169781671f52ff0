/*
 * A startup screen that reads ad switches and a network priority list from the remote config and
 * initializes each listed ad network in that order. It caches the real screen height, records the
 * first-install time, and starts SplashInitData in a lifecycle coroutine. After three seconds it
 * asks MvsApp to show an app-open ad. Whether that ad is shown or fails, openNextScreen runs: it
 * opens MainActivity or MainActivityB depending on usePagerB, settles the list column count and ad
 * interval in the preferences and the MvsApp statics, and then finishes the splash.
 */
package com.torvalia.wallpaper.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AnimationUtils

import androidx.lifecycle.lifecycleScope

import cn.phonor.ctsfjdtbzjx.R

import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torvalia.wallpaper.MainActivity
import com.torvalia.wallpaper.MainActivityB
import com.torvalia.wallpaper.MvsApp
import com.melrenia.ads_library.AdsManager
import com.melrenia.rtb.MvsAdManager

import app.events.PaddedActivity
import app.wallpaper.support.AdConfigManager
import app.wallpaper.support.PrefsHelper
import app.wallpaper.support.ScreenUtils
import util.Logger2

import ads.AdConfig
import ads.AdTimers
import ads.CacheRetryTask
import ads.InitAdsCallback
import ads.InitAdxCallback
import ads.ShowCallback
import ads.AppOpenLoader

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import splash.SplashInitData

import java.util.Timer

class SplashActivity : PaddedActivity() {
	/**
	 * SplashAdCallback calls this once the app-open ad has been shown or has failed. The next
	 * activity starts before the column settings are written, and finish() then takes the splash
	 * off the back stack.
	 */
	private fun openNextScreen() {
		val intent: Intent = if (MvsApp.AppAccessor.getInstance().usePagerB) {
			Intent(this, MainActivityB::class.java)
		} else {
			Intent(this, MainActivity::class.java)
		}

		startActivity(intent)

		// A stored 0 means no column count was ever saved, so the default is 2 columns with an ad
		// interval of 8, and 2 is saved. A stored 3 gives an interval of 15. Any other stored
		// value leaves listAdInterval unchanged.
		if (PrefsHelper.getPrefs(MvsApp.AppAccessor.getInstance()).getInt("list_col_num", 0) == 0) {
			MvsApp.listAdInterval = 8
			PrefsHelper.getPrefs(MvsApp.AppAccessor.getInstance()).edit().putInt("list_col_num", 2).apply()
			MvsApp.listColumnCount = 2
		} else {
			MvsApp.listColumnCount = PrefsHelper.getPrefs(MvsApp.AppAccessor.getInstance()).getInt("list_col_num", 0)
			if (MvsApp.listColumnCount == 2) {
				MvsApp.listAdInterval = 8
			} else if (MvsApp.listColumnCount == 3) {
				MvsApp.listAdInterval = 15
			}
		}
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Ad switches and network priority come from the remote config
		val context = this.applicationContext.applicationContext
		AdConfigManager.instance.remoteConfig.fetch()
		AdConfig.adsClose = AdConfigManager.instance.remoteConfig.getBoolean("ads_close")
		AdConfig.adxClose = AdConfigManager.instance.remoteConfig.getBoolean("adx_close")
		val reqInterval = AdConfigManager.instance.remoteConfig.getLong("adx_req_interval")
		// A remote value of 0 falls back to 300000 ms, which is also the period of the AdX cache
		// retry timer below.
		AdConfig.adxReqInterval = if (reqInterval == 0L) 300000L else reqInterval
		AdConfig.applovinClose = AdConfigManager.instance.remoteConfig.getBoolean("applovin_close")
		// Expects JSON such as {"ad_priority":["adx","applovin"]}, which becomes [3, 2]. Unknown
		// names are skipped. An empty result or any parse error keeps the current
		// AdConfig.adTypes.
		try {
			val priorityJson = AdConfigManager.instance.remoteConfig.getString("ad_priority")
			val jo = Gson().fromJson(priorityJson, JsonObject::class.java)
			val priorities = ArrayList<Int>()
			for (element in jo.getAsJsonArray("ad_priority")) {
				when (element.asString) {
					"applovin" -> priorities.add(2)
					"adx" -> priorities.add(3)
					"ads" -> priorities.add(5)
				}
			}
			if (priorities.isNotEmpty()) {
				AdConfig.adTypes = priorities.toTypedArray()
			}
			Logger2.e("--- init adPriority is " + AdConfig.adTypes.toMutableList())
		} catch (e: Exception) {
			e.printStackTrace()
		}
		// 2 = AppLovin, 3 = AdX, 5 = Ads library
		for (priority in AdConfig.adTypes) {
			if (priority == 2) {
				AdSettings.setDataProcessingOptions(arrayOf<String>())
				AppLovinSdk.getInstance(context).setMediationProvider("max")
				AppLovinSdk.getInstance(context).initializeSdk { }
			} else if (priority == 3) {
				MvsAdManager.instance.init(context, InitAdxCallback)
				// The earlier timer is cancelled before a new one is made, so AdTimers holds only
				// one running CacheRetryTask schedule if onCreate runs again.
				AdTimers.timer?.cancel()
				AdTimers.timer = null
				val timer = Timer()
				AdTimers.timer = timer
				val interval = AdConfig.adxReqInterval
				// The first run comes after one interval, and the task then repeats at that same
				// interval.
				timer.schedule(CacheRetryTask(), interval, interval)
			} else if (priority == 5) {
				AdsManager.instance.init(context, InitAdsCallback)
			}
		}
		System.currentTimeMillis()

		setContentView(R.layout.activity_splash)

		val displayMetrics = DisplayMetrics()
		// getRealMetrics includes the system bar areas, so the cached value is the full display
		// height.
		windowManager.defaultDisplay.getRealMetrics(displayMetrics)
		ScreenUtils.cachedScreenHeight = displayMetrics.heightPixels;

		Logger2.e("-- brand " + Build.BRAND)

		// Animation Splash
		val splashAnim = AnimationUtils.loadAnimation(this, R.anim.splash_show)
		findViewById<View>(com.melrenia.rtb.R.id.icon)?.startAnimation(splashAnim)

		savePrefs()

		initData()

		initAds()
	}

	private fun savePrefs() {
		//first install prefs
		val sharedPreferences =
			MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", MODE_PRIVATE)
		// A missing key reads as 0, so the timestamp is written only on the first launch and never
		// overwritten.
		val firstInstallTime = sharedPreferences.getLong("first_install_time", 0)
		if (firstInstallTime == 0L) {
			val currentTime = System.currentTimeMillis()
			sharedPreferences.edit()
				.putLong("first_install_time", currentTime)
				.apply()
		}
	}

	//初始化数据
	private fun initData() {
		// lifecycleScope cancels this coroutine if the splash is destroyed before initData
		// completes.
		lifecycleScope.launch { SplashInitData(this, this@SplashActivity).initData() }
	}

	//初始化广告
	private fun initAds() {
		val adLoaderHolder = AppOpenLoader.getInstance()

		adLoaderHolder.loadAll(this);

		AdConfigManager.instance.fetchRemoteConfig { }

		lifecycleScope.launch {
			// The show request waits a fixed 3000 ms after loadAll has started the app-open
			// loaders.
			delay(3000);
			MvsApp.AppAccessor.getInstance()
			MvsApp.showAppOpenAd(this@SplashActivity, SplashAdCallback(this@SplashActivity))
		}
	}

	/**
	 * onClosed is empty because navigation has already happened in onShown.
	 */
	class SplashAdCallback(private val activity: SplashActivity) : ShowCallback {
		override fun onShown() {
			activity.openNextScreen()
		}

		override fun onFailed() {
			activity.openNextScreen()
		}

		override fun onClosed() {}
	}

}
