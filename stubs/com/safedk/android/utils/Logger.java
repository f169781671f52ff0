/* Stand-in for SafeDK's logger (com.safedk.android.utils.Logger): the members the app calls, logging to Logcat. */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
