/*
 * Holds several unrelated helpers that share no state. Some build strings or write log lines.
 * Decoder lookups go straight to CodecLookup.findDecoderInfos. A dependency-container factory
 * builds a ReportController. A listener action calls onDataSample on each PlaybackTarget it is
 * handed.
 */
package app.playback;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

import java.util.HashMap;
import java.util.List;

public final class DecoderInfoProvider implements util.ListenerQueue.ListenerAction, components.InstanceFactory, codec.DecoderSelector {
    public DecoderInfoProvider() {
    }

    public static String concatStrings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder in place and returns everything in it, so builder "id=" with
     * 7 and ";" yields "id=7;" and the builder keeps that text.
     */
    public static String appendIntAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String text, char c) {
        builder.append((Object) text);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Each int is autoboxed to Integer, and the puts run in order, so if two keys are equal the
     * later value wins: with firstKey equal to fourthKey the map keeps fourthValue.
     */
    public static void putFourEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    public static void logJoined(String first, String second, String tag) {
        util.Logs.print(tag, first + second);
    }

    /**
     * The listener is appended through its string form (a null listener becomes "null"), and the
     * builder's whole content, not just the listener, is sent to the logger.
     */
    public static void logListener(StringBuilder builder, MaxAdListener listener, com.applovin.impl.sdk.x_2 logger, String tag) {
        builder.append(listener);
        logger.b(tag, builder.toString());
    }

    @Override // codec.DecoderSelector
    public List getDecoderInfos(String type, boolean first, boolean second) throws codec.CodecLookup.QueryException {
        return codec.CodecLookup.findDecoderInfos(type, first, second);
    }

    @Override // components.InstanceFactory
    public Object create(components.DependencyContainer container) {
        // Four lookups feed the controller: the Context, the key of the app instance, a provider
        // for ReportStore rather than an instance, and every registered PlatformInfo.
        Context context = container.get(Context.class);
        return new reporting.ReportController(context, container.get(app.AppInstance.class).getKey(), container.getProvider(reporting.ReportStore.class), container.getAll(platform.PlatformInfo.class));
    }

    /**
     * Expects the dispatched object to be a PlaybackTarget; anything else fails the cast.
     */
    @Override // util.ListenerQueue.ListenerAction
    public final void invoke(Object obj) {
        ((PlaybackTarget)obj).onDataSample();
    }

    public DecoderInfoProvider(PlaybackTarget.PlaybackSource source, int value, long first, long second) {
    }
}
