/*
 * Decides once, at class load, whether the code runs on Android, and only then builds the Android
 * implementation by reflection. The result is kept in the shared implementation field, which stays
 * null off Android or when construction throws.
 */
package eventbus.android;

import org.greenrobot.eventbus.MainThreadSupport;

import org.greenrobot.eventbus.Logger;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class AndroidComponents {
    public static final AndroidComponents implementation;
    public final Logger logger;
    public final MainThreadSupport defaultMainThreadSupport;
    static {
        boolean isAndroid;
        try {
            // A non-null main looper counts as Android; a missing class or method, or a failed
            // call, counts as not Android.
            isAndroid = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null;
        }catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            isAndroid = false;
        }
        AndroidComponents components = null;
        if(isAndroid) {
            try { components = (AndroidComponents) (Object) AndroidComponentsImpl.class.getConstructor().newInstance(); }catch (Throwable ignored) {}
        }

        implementation = components;
    }

    public AndroidComponents(Logger logger, MainThreadSupport defaultMainThreadSupport) {
        this.logger = logger;
        this.defaultMainThreadSupport = defaultMainThreadSupport;
    }
}
