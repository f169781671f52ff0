package com.torvalia.wallpaper.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AnimationUtils

import androidx.constraintlayout.core.state.c_2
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
import remote.RemoteConfigManager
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
import state.AdLoaderHolder

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import splash.SplashInitData

import java.util.Timer

class SplashActivity : PaddedActivity() {
	private fun openNextScreen() {
		val intent: Intent = if (MvsApp.getAppAccessor().usePagerB) {
			Intent(this, MainActivityB::class.java)
		} else {
			Intent(this, MainActivity::class.java)
		}

		startActivity(intent)

		if (PrefsHelper.getPrefs(MvsApp.getAppAccessor()).getInt("list_col_num", 0) == 0) {
			MvsApp.maxPageType = 8
			PrefsHelper.getPrefs(MvsApp.getAppAccessor()).edit().putInt("list_col_num", 2).apply()
			MvsApp.defaultPageType = 2
		} else {
			MvsApp.defaultPageType = PrefsHelper.getPrefs(MvsApp.getAppAccessor()).getInt("list_col_num", 0)
			if (MvsApp.defaultPageType == 2) {
				MvsApp.maxPageType = 8
			} else if (MvsApp.defaultPageType == 3) {
				MvsApp.maxPageType = 15
			}
		}
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Ad switches and network priority come from the remote config
		val context = this.applicationContext.applicationContext
		RemoteConfigManager.getInstance().config.fetch()
		AdConfig.adsClose = RemoteConfigManager.getInstance().config.getBoolean("ads_close")
		AdConfig.adxClose = RemoteConfigManager.getInstance().config.getBoolean("adx_close")
		val reqInterval = RemoteConfigManager.getInstance().config.getLong("adx_req_interval")
		AdConfig.adxReqInterval = if (reqInterval == 0L) 300000L else reqInterval
		AdConfig.applovinClose = RemoteConfigManager.getInstance().config.getBoolean("applovin_close")
		try {
			val priorityJson = RemoteConfigManager.getInstance().config.getString("ad_priority")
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
				AdConfig.adPriority = priorities.toTypedArray()
			}
			Logger2.e("--- init adPriority is " + AdConfig.adPriority.toMutableList())
		} catch (e: Exception) {
			e.printStackTrace()
		}
		// 2 = AppLovin, 3 = AdX, 5 = Ads library
		for (priority in AdConfig.adPriority) {
			if (priority == 2) {
				AdSettings.setDataProcessingOptions(arrayOf<String>())
				AppLovinSdk.getInstance(context).setMediationProvider("max")
				AppLovinSdk.getInstance(context).initializeSdk(c_2(1))
			} else if (priority == 3) {
				MvsAdManager.getInstance().init(context, InitAdxCallback)
				AdTimers.timer?.cancel()
				AdTimers.timer = null
				val timer = Timer()
				AdTimers.timer = timer
				val interval = AdConfig.adxReqInterval
				timer.schedule(CacheRetryTask(), interval, interval)
			} else if (priority == 5) {
				AdsManager.getInstance().init(context, InitAdsCallback)
			}
		}
		System.currentTimeMillis()

		setContentView(R.layout.activity_splash)

		val displayMetrics = DisplayMetrics()
		windowManager.defaultDisplay.getRealMetrics(displayMetrics)
		ScreenUtils.cachedScreenHeight = displayMetrics.heightPixels;

		Logger2.e("-- brand " + Build.BRAND)

		// Animation Splash
		val splashAnim = AnimationUtils.loadAnimation(this, R.anim.splash_show)
		findViewById<View>(com.melrenia.rtb.R.id.icon).startAnimation(splashAnim)

		savePrefs()

		initData()

		initAds()
	}

	private fun savePrefs() {
		//first install prefs
		val sharedPreferences =
			MvsApp.getAppAccessor().getSharedPreferences("wallpaper_setting", MODE_PRIVATE)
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
		lifecycleScope.launch(block = SplashInitData(this))
	}

	//初始化广告
	private fun initAds() {
		val adLoaderHolder = AdLoaderHolder.getInstance()

		adLoaderHolder.loadAll(this);

		AdConfigManager.getInstance().fetchRemoteConfig { }

		lifecycleScope.launch {
			delay(3000);
			MvsApp.getAppAccessor()
			MvsApp.showAppOpenAd(this@SplashActivity, SplashAdCallback(this@SplashActivity))
		}
	}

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
