/*
 * Application class that publishes the global instance, tracks the started activity and tries an
 * app-open ad whenever the process comes to the foreground. onCreate delegates to initSDK. initSDK
 * runs the base ad app setup, registers for activity and process lifecycle callbacks, sets a
 * compatibility flag from device data and fetches remote ad config. The process onStart passes
 * currentActivity, which the activity callbacks keep current, to showAppOpenAd.
 */
package com.torvalia.wallpaper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.multidex.MultiDex
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.torvalia.wallpaper.model.DefaultAdBean
import com.torvalia.wallpaper.ui.splash.SplashActivity
import com.melrenia.ads_library.MvsAdsApp
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import ads.ShowCallback
import ads.AppOpenLoader
import ads.InterstitialAdState
import app.wallpaper.support.AdConfigManager
import app.wallpaper.support.EventTracker
import util.Logger2
import androidx.startup.AppInitializer

class MvsApp : MvsAdsApp(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    var currentActivity: Activity? = null

    var needsCompatMode: Boolean = false

    /**
     * Filled in the remote config callback, so it stays null until that fetch completes.
     */
    var defaultAd: DefaultAdBean? = null

    /**
     * CategoryPagerAdapter reads this flag, and initSDK logs it as an event.
     */
    var usePagerB: Boolean = true

    companion object {
        lateinit var mInstance: MvsApp
        var lastAdShownTime: Long = 0
        @JvmField
        var listColumnCount: Int = 2
        var listAdInterval: Int = 8

        /**
         * Reports onFailed without showing anything in three cases: the weekly VIP flag is set,
         * there is no activity, or a show, click or close happened too recently. Otherwise it
         * hands off to AppOpenLoader and forwards its callbacks.
         */
        fun showAppOpenAd(activity: Activity?, listener: ShowCallback) {
            val sp = AppAccessor.getInstance().getSharedPreferences(
                "wallpaper_setting", Context.MODE_PRIVATE
            )

            if (sp.getBoolean("vip_weekly", false)) {
                listener.onFailed()
                return
            }

            if (activity == null) {
                listener.onFailed()
                return
            }

            val adState = InterstitialAdState.Holder.get()
            val now = System.currentTimeMillis()
            var adInterval = AdConfigManager.instance.remoteConfig.getLong("ad_open_interval")
            // A missing or non-positive remote interval falls back to 30000 ms. Example: with that
            // default and an ad closed 20000 ms ago, 20000 <= 30000 blocks the show.
            if (adInterval <= 0L) {
                adInterval = 30000L
            }

            if (now - adState.lastShowTime <= adInterval || now - adState.lastClickTime <= adInterval
                || now - adState.lastCloseTime <= adInterval
            ) {
                listener.onFailed()
                return
            }

            AppOpenLoader.getInstance().showAd(activity, object : ShowCallback {
                override fun onShown() {
                    listener.onShown()
                }

                override fun onClosed() {
                    lastAdShownTime = System.currentTimeMillis()
                    listener.onClosed()
                }

                override fun onFailed() {
                    listener.onFailed()
                }
            })
        }
    }

    /**
     * getInstance reads a lateinit field, so calling it before initSDK assigns mInstance throws
     * UninitializedPropertyAccessException.
     */
    object AppAccessor {
        @JvmStatic
        fun getInstance(): MvsApp {
            return mInstance
        }
    }

    override fun onCreate() {
        initSDK()
    }

    fun initSDK() {
        Logger.d("SafeDK|SafeDK: App> Lcom/torvalia/wallpaper/MvsApp;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        // The base class onCreate runs here, and mInstance is set only after it returns.
        super<MvsAdsApp>.onCreate()

        mInstance = this
        AppInitializer.getInstance(this)
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Compat mode turns on when the brand is empty, contains one of the listed brand strings,
        // the model contains the listed string, or the API level is below 28.
        if (Build.BRAND.isNullOrEmpty() || Build.BRAND.contains("vivo") || Build.BRAND.contains("iqoo")
            || Build.MODEL?.contains("I2202") == true || Build.VERSION.SDK_INT < 28
        ) {
            needsCompatMode = true
        }

        if (usePagerB) {
            EventTracker.trackEvent("pager_b")
        } else {
            EventTracker.trackEvent("pager_a")
        }

        val sp2 = getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
        sp2.getBoolean("ad_preload", true)
        AdConfigManager.instance.fetchRemoteConfig { result ->
            Logger2.e("-- get remote list ${AdConfigManager.instance.remoteConfig.getString("listshow3")}, result: ${result}")
            defaultAd = AdConfigManager.instance.getDefaultAd()
            Logger2.e("-- get default ad size ${defaultAd?.items?.size}")
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed after super.attachBaseContext, once the base context is attached.
        MultiDex.install(this)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {
    }
    override fun onActivityPaused(activity: Activity) {
    }
    override fun onActivityStopped(activity: Activity) {
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // The field is cleared only if the destroyed activity is still the tracked one, so a newer
        // started activity is kept.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Logger2.e("mem onTrimMemory:$level")
    }

    // = AppLifecycle Observer
    override fun onStart(owner: LifecycleOwner) { // Foreground
        super.onStart(owner)
        // No app-open ad is shown when the process returns to the foreground with the splash
        // screen on top.
        if (currentActivity is SplashActivity) {
            return
        }

        showAppOpenAd(currentActivity, object : ShowCallback {
            override fun onShown() {}
            override fun onClosed() {
                lastAdShownTime = System.currentTimeMillis()
            }
            override fun onFailed() {}
        })
    }

}
