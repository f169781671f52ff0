/*
 * Keeps the running Application in a static field once onCreate runs.
 */
package com.melrenia.ads_library;

import android.app.Application;

public class MvsAdsApp extends Application {
    public static Application mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
    }
}
