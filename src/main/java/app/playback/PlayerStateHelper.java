/*
 * Mostly static helpers with no shared state: binder unwrapping from a Parcel, string joins, flag
 * combining, and two lookups over the state codes 1 to 5. The instance itself is a listener action
 * that calls onStateChanged on each dispatched PlaybackTarget.
 */
package app.playback;

import android.os.Parcel;

import com.applovin.impl.sdk.x_2;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzatq;

import java.io.File;

public final class PlayerStateHelper implements util.ListenerQueue.ListenerAction {
    /**
     * The strong binder is read from parcel before reply is handed to zzatq.c, and the wrapper
     * from Stub.asInterface is returned.
     */
    public static IObjectWrapper readWrapper(Parcel parcel, Parcel reply) {
        IObjectWrapper iObjectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        zzatq.c(reply);
        return iObjectWrapper;
    }

    public static String concatWithInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatWithFile(String prefix, File file, String suffix) {
        return new StringBuffer().append(prefix).append(file).append(suffix).toString();
    }

    public static StringBuilder concatToBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * The constant 128 forces bit 7 on whatever the inputs, and the 0 changes nothing: 1, 2 and 4
     * give 135.
     */
    public static int combineFlags(int first, int second, int third) {
        return first | second | third | 0 | 128;
    }

    // Any non-null value is rejected as an invalid cast.
    public static void checkNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Codes 4 and 5 return true and 1 to 3 return false. Any other code reaches throw null, which
     * raises a NullPointerException, so 0 or 6 never returns.
     */
    public static boolean isTerminalState(int state) {
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    if (state != 4) {
                        if (state == 5) {
                            return true;
                        }
                        throw null;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Unknown codes return the four-letter text "null", not a null reference, so callers can
     * always concatenate the result.
     */
    public static String stateName(int state) {
        switch (state) {
        case 1:
            return "ATTEMPT_MIGRATION";
        case 2:
            return "NOT_GENERATED";
        case 3:
            return "UNREGISTERED";
        case 4:
            return "REGISTERED";
        case 5:
            return "REGISTER_ERROR";
        default:
            return "null";
        }
    }

    /**
     * The three parts are joined before the call, so the logger gets one message under the tag.
     */
    public static void logConcatenated(String first, String second, String third, x_2 logger, String tag) {
        logger.b(tag, first + second + third);
    }

    @Override // util.ListenerQueue.ListenerAction
    public final void invoke(Object obj) {
        ((PlaybackTarget)obj).onStateChanged();
    }

    public PlayerStateHelper(PlaybackTarget.PlaybackSource source, boolean enabled) {
    }
}
