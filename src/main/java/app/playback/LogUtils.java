/*
 * Collects static helpers for reporting errors, creating a synchronized map and assembling log
 * text. It is also an event that tells a PlaybackTarget the play-when-ready flag changed. No
 * helper keeps state between calls.
 */
package app.playback;

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.inmobi.media.go;
import com.inmobi.media.hp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import fc.Intrinsics;
import util.ListenerSet;

public final class LogUtils implements ListenerSet.Event {

    public static void reportError(Exception ex, go tracker) {
        // Wraps the exception in an hp and passes it to the tracker's a method.
        hp er = new hp(ex);
        tracker.a(er);
    }

    public static Map newSynchronizedMap() {
        // Each call returns a new, empty map. Single calls are synchronized, but iterating over
        // the map still requires the caller to synchronize on the returned map.
        HashMap adapterMap = new HashMap<>();
        Map synchronizedMap = Collections.synchronizedMap(adapterMap);
        return synchronizedMap;
    }

    public static void logToAdapter(StringBuilder b, String s, GoogleAdManagerMediationAdapter adapter) {
        // Appends to the caller's builder, so any earlier contents are logged too, and the builder
        // keeps the added text afterwards.
        b.append(s);
        adapter.log(b.toString());
    }

    public static void logToTag(StringBuilder b, String s, String suffix, String tag) {
        b.append(s).append(suffix);
        // The text is passed first and the tag second.
        Intrinsics.log(b.toString(), tag);
    }

    public static void appendAll(StringBuilder b, String first, String second, String third, String fourth) {
        b.append(first);
        b.append(second);
        b.append(third);
        b.append(fourth);
    }

    public static String concat(String a, String b) {
        // Plain concatenation, so a null argument contributes the text "null".
        return a+b;
    }

    @Override
    public void invoke(Object o) {
        ((PlaybackTarget) o).onPlayWhenReadyChanged();
    }

    /**
     * All arguments are ignored.
     */
    public LogUtils(int i, PlaybackTarget.PlaybackSource eventTime, boolean flag) {}
}
