/*
 * Collects static helpers for reading a wrapper from a Parcel, assembling and logging text, and
 * naming JSON token and worker-message codes. It is also an event that tells a PlaybackTarget a
 * session was acquired. None of these members share state.
 */
package app.playback;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import util.ListenerSet;

public final class TokenNames implements ListenerSet.Event {
    /**
     * Reads a strong binder from the parcel as an {@link IObjectWrapper} and recycles the parcel.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.T0(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not touch it after this call.
        parcel.recycle();
        return wrapper;
    }
    public static String joinToString(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        // Returns the whole builder contents, including anything present before the call.
        return sb.toString();
    }

    public static StringBuilder concatWithLong(String str, long l, String str2) {
        // ("t=", 5L, "ms") produces a builder holding "t=5ms".
        return new StringBuilder().append(str).append(l).append(str2);
    }

    public static void logBundle(com.applovin.impl.mediation.g_2 adapter, StringBuilder sb, String str, Bundle bundle, com.applovin.impl.sdk.x_2 logger, String str2) {
        // The logged text is the adapter-derived string, then str, then the bundle's string form;
        // str2 is passed first to logger.c.
        sb.append(com.applovin.impl.mediation.g_2.b(adapter));
        sb.append(str);
        sb.append(bundle);
        logger.c(str2, sb.toString());
    }

    public static void logConcat(String str, String str2, com.applovin.impl.sdk.x_2 logger, String str3) {
        // str3 is passed first; the message is str followed by str2.
        logger.b(str3, str + str2);
    }

    @Override
    public void invoke(Object o) {
        PlaybackTarget target = (PlaybackTarget) o;
        // The deprecated hook is called first, then the newer one that carries state.
        target.onSessionAcquired();
        target.onSessionAcquiredWithState();
    }

    /**
     * Both arguments are ignored.
     */
    public TokenNames(PlaybackTarget.PlaybackSource eventTime, int state) {}

    /**
     * Maps 1 to 10 to BEGIN_ARRAY through END_DOCUMENT, in the order tested below. Any other value
     * returns the string "null", while 9 returns "NULL".
     */
    public static String jsonTokenName(int i) {
        if (i == 1) {
            return "BEGIN_ARRAY";
        }
        if (i == 2) {
            return "END_ARRAY";
        }
        if (i == 3) {
            return "BEGIN_OBJECT";
        }
        if (i == 4) {
            return "END_OBJECT";
        }
        if (i == 5) {
            return "NAME";
        }
        if (i == 6) {
            return "STRING";
        }
        if (i == 7) {
            return "NUMBER";
        }
        if (i == 8) {
            return "BOOLEAN";
        }
        if (i == 9) {
            return "NULL";
        }
        return i != 10 ? "null" : "END_DOCUMENT";
    }

    public static String workerMessageName(int i) {
        // 1 gives INITIALIZE, 2 SWITCH_TO_SOURCE_SERVICE and 3 DECODE_DATA; any other value gives
        // "null".
        return i != 1 ? i != 2 ? i != 3 ? "null" : "DECODE_DATA" : "SWITCH_TO_SOURCE_SERVICE" : "INITIALIZE";
    }


}
