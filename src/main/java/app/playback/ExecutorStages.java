/*
 * Holds stateless static helpers for building strings, logging and naming decode stages. The same
 * class also fills two interface roles: a ListenerSet.Event that reports a loading change to a
 * PlaybackTarget, and a ComponentFactory that delegates to AbtRegistrar. Instances hold no fields,
 * so every instance behaves the same.
 */
package app.playback;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzer;
import com.google.firebase.abt.component.AbtRegistrar;

import java.util.concurrent.TimeUnit;

import components.ComponentContainer;
import components.ComponentFactory;
import util.ListenerSet;

public final class ExecutorStages implements ListenerSet.Event, ComponentFactory {

    public ExecutorStages() {}

    /**
     * Both arguments are ignored, so the resulting event carries no event time or flag.
     */
    public ExecutorStages(PlaybackTarget.PlaybackSource eventTime, boolean flag) {}

    /**
     * Calls both the deprecated onLoadingChanged and onIsLoadingChanged, so targets that implement
     * either hook see the change.
     */
    @Override
    public void invoke(Object obj) {
        ((PlaybackTarget) obj).onLoadingChanged();
        ((PlaybackTarget) obj).onIsLoadingChanged();
    }

    public static com.applovin.impl.sdk.c.b_2 createTimedEvent(TimeUnit timeUnit, long j, String str) {
        // The duration is converted to milliseconds before boxing, so 2 in TimeUnit.SECONDS is
        // stored as 2000.
        com.applovin.impl.sdk.c.b_2 event = com.applovin.impl.sdk.c.b_2.a(str, Long.valueOf(timeUnit.toMillis(j)));
        return event;
    }

    public static void logInt(String  str, int i, String str2) {
        // str2 is passed first; the message is str followed by i, so ("count=", 3, tag) logs
        // "count=3".
        com.applovin.exoplayer2.l.q_2.c(str2, str + i);
    }

    public static String concatInt(String  str, int i) {
        return str + i;
    }

    public static String concatObject(String str, Object obj) {
        return str + obj;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Builds the component from the container by delegating to AbtRegistrar.a.
        return AbtRegistrar.a(container);
    }

    public static void appendCharAndStrings(StringBuilder sb, String str, char c, String str2) {
        sb.append(str);
        sb.append(c);
        sb.append(str2);
    }

    public static void logWithInt(String str, int i, String str2) {
        // Same argument layout as logInt, but routed through zzer.c.
        zzer.c(str2, str + i);
    }

    public static String stageName(int i) {
        // Maps 1 to 6 to INITIALIZE, RESOURCE_CACHE, DATA_CACHE, SOURCE, ENCODE and FINISHED. Any
        // other value, including 0, returns the four-letter string "null" rather than a null
        // reference.
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? "null" : "FINISHED" : "ENCODE" : "SOURCE" : "DATA_CACHE" : "RESOURCE_CACHE" : "INITIALIZE";
    }

    public static void appendStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static RemoteException newRemoteException(String str, Throwable th) {
        // The message and cause go only to zzbzt.zzh; the returned RemoteException carries
        // neither, and the caller must throw it.
        zzbzt.zzh(str, th);
        return new RemoteException();
    }


}
