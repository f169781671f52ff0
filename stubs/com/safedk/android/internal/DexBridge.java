/* Stand-in for SafeDK's DexBridge: the hook the app calls before its own start; SafeDK has nothing to set up here. */
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
