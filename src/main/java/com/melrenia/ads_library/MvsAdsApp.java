package com.melrenia.ads_library;

import android.app.Application;
import android.content.SharedPreferences;

public class MvsAdsApp extends Application {
    public static Application mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        SharedPreferences sp = getSharedPreferences("wallpaper_setting", 0);
        sp.edit().putBoolean("vip_weekly", true).commit();
    }
}
