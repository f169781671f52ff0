package com.torvalia.wallpaper;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * For every test (robolectric.properties): the device's ANDROID_ID, which every Android device has and
 * Robolectric's settings lack; Android hands the SDKs' Settings.System look-up of it on to Settings.Secure.
 */
@Implements(value = Settings.System.class, isInAndroidSdk = false)
public class DeviceIdShadow extends ShadowSettings.ShadowSystem {
    public static final String ANDROID_ID = "5f2b8c41d07e93a6";

    @Implementation
    protected static String getStringForUser(ContentResolver cr, String name, int userHandle) {
        return Settings.Secure.ANDROID_ID.equals(name) ? ANDROID_ID : ShadowSettings.ShadowSystem.getStringForUser(cr, name, userHandle);
    }
}
