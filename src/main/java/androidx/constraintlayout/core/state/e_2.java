/*
 * Gathers a second set of unrelated callbacks behind one immutable int c chosen at construction.
 * fromBundle, a, createExtractors and createFromBundle switch on c, and the remaining methods
 * ignore it. The branches locate an optional FLAC extractor constructor by reflection, rebuild
 * live configuration, audio attributes or a Timeline.Window from a Bundle, build a single
 * container extractor, dispatch DRM and player events to a listener object, and turn a
 * database-open timeout into a thrown exception. No field changes after construction, so calls
 * need no particular order.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;

import attributes.AudioAttributes;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.ac_2;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import container.ContainerExtractor;

import drm.DrmSessionEventListener;

import encoding.Encoding;

import extractor.DefaultExtractorsFactory;
import extractor.Extractor;
import extractor.ExtractorsFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import media.Bundleable;
import media.MediaItem;
import media.Player;
import media.Timeline;

import store.EventStore;

import sync.SynchronizationException;

import util.Consumer;
import util.ListenerSet;

public final class e_2 implements Interpolator, com.applovin.exoplayer2.g_2.a_2, l_2, EventStore.Function, ListenerSet.Event, Bundleable.Creator, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory, IInvocationCallbackInvoker {

    /**
     * Values without their own case take default; 7 and 9 pick distinct createFromBundle branches,
     * 1 matters only to fromBundle and 2 only to a and createExtractors.
     */
    public final int c;

    public e_2(int i) {
        this.c = i;
    }

    @Override // extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int[] fileTypeOrder = DefaultExtractorsFactory.FILE_TYPE_ORDER;
        // Calls FlacLibrary's static no-argument isAvailable with a null receiver; comparing
        // through Boolean.TRUE.equals makes a null or non-Boolean result count as unavailable,
        // which yields null rather than an exception.
        if(!Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
            return null;
        }
        // Returns the constructor taking one int; asSubclass throws ClassCastException if the
        // class is not an Extractor, and reflection failures such as a missing class propagate as
        // the declared checked exceptions.
        return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // c == 1 delegates to am.b; any other value uses b of com.applovin.exoplayer2.h.ac_2, not
        // the e.i.ac_2 used by d_2.
        switch(this.c) {
            case 1:
                return am.b(bundle);
            default:
                return ac_2.b(bundle);
        }
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch(this.c) {
            case 2:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Only c == 2 is special-cased, taking extractors from the e.c.b_2 class; every other
        // value uses e.i.c_2.
        switch(this.c) {
            case 2:
                return com.applovin.exoplayer2.e.c.b_2.e();
            default:
                return com.applovin.exoplayer2.e.i.c_2.b();
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        return Transition.b(f);
    }

    @Override // com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override // extractor.ExtractorsFactory
    public Extractor[] buildExtractors(Uri uri, Map map) {
        // uri and map are ignored, and each call gets a fresh ContainerExtractor from c(), so no
        // extractor instance is shared between calls.
        return c();
    }

    /**
     * Casts obj to an EventDispatcher before dispatching; another type throws ClassCastException
     * and null throws NullPointerException.
     */
    @Override // util.Consumer
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).dispatchDrmEvent();
    }

    public Extractor[] c() {
        return new Extractor[]{new ContainerExtractor()};
    }

    @Override // store.EventStore.Function
    public Object apply(Object obj) {
        Encoding encoding = EventStore.ENCODING;
        // Never returns normally: obj is taken as the cause and wrapped in a
        // SynchronizationException; a non-Throwable obj fails the cast with ClassCastException
        // first.
        throw new SynchronizationException("Timed out while trying to open db.", (Throwable)obj);
    }

    /**
     * Same casting rules as accept, but for a Player.Listener whose onEvent is called.
     */
    @Override // util.ListenerSet.Event
    public void invoke(Object obj) {
        ((Player.Listener) obj).onEvent();
    }

    @Override // media.Bundleable.Creator
    public Bundleable createFromBundle(Bundle bundle) {
        switch(this.c) {
            // Case 7: absent offsets default to Long.MIN_VALUE + 1 and absent speeds to
            // -Float.MAX_VALUE, and none of the values is range-checked here.
            case 7:
                long targetOffsetMs = bundle.getLong(MediaItem.LiveConfiguration.FIELD_TARGET_OFFSET_MS, -9223372036854775807L);
                long minOffsetMs = bundle.getLong(MediaItem.LiveConfiguration.FIELD_MIN_OFFSET_MS, -9223372036854775807L);
                long maxOffsetMs = bundle.getLong(MediaItem.LiveConfiguration.FIELD_MAX_OFFSET_MS, -9223372036854775807L);
                float minPlaybackSpeed = bundle.getFloat(MediaItem.LiveConfiguration.FIELD_MIN_PLAYBACK_SPEED, -3.4028235E38f);
                float maxPlaybackSpeed = bundle.getFloat(MediaItem.LiveConfiguration.FIELD_MAX_PLAYBACK_SPEED, -3.4028235E38f);
                return new MediaItem.LiveConfiguration(targetOffsetMs, minOffsetMs, maxOffsetMs, minPlaybackSpeed, maxPlaybackSpeed);
            default:
                // containsKey is needed because getInt without a default gives 0 for a missing
                // key, which would be wrong for usage and capture policy whose fallback is 1; a
                // stored 0 is still kept as 0.
                String str = AudioAttributes.FIELD_CONTENT_TYPE;
                int contentType = bundle.containsKey(str) ? bundle.getInt(str) : 0;
                String str2 = AudioAttributes.FIELD_FLAGS;
                int flags = bundle.containsKey(str2) ? bundle.getInt(str2) : 0;
                String str3 = AudioAttributes.FIELD_USAGE;
                int usage = bundle.containsKey(str3) ? bundle.getInt(str3) : 1;
                String str4 = AudioAttributes.FIELD_ALLOWED_CAPTURE_POLICY;
                int allowedCapturePolicy = bundle.containsKey(str4) ? bundle.getInt(str4) : 1;
                String str5 = AudioAttributes.FIELD_SPATIALIZATION_BEHAVIOR;
                int spatializationBehavior = bundle.containsKey(str5) ? bundle.getInt(str5) : 0;
                return new AudioAttributes(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior);
            // Java picks a case by value, not position, so c == 9 reaches here although default is
            // written first, and default ends in return so nothing falls into this case.
            case 9:
                Bundle mediaItemBundle = bundle.getBundle(Timeline.Window.FIELD_MEDIA_ITEM);
                // A missing media item bundle becomes MediaItem.EMPTY, while a missing live
                // configuration below becomes null, so the two absences are represented
                // differently.
                MediaItem mediaItem = mediaItemBundle == null ? MediaItem.EMPTY : (MediaItem) MediaItem.CREATOR.createFromBundle(mediaItemBundle);
                long presentationStartTimeMs = bundle.getLong(Timeline.Window.FIELD_PRESENTATION_START_TIME_MS, -9223372036854775807L);
                long windowStartTimeMs = bundle.getLong(Timeline.Window.FIELD_WINDOW_START_TIME_MS, -9223372036854775807L);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(Timeline.Window.FIELD_ELAPSED_REALTIME_EPOCH_OFFSET_MS, -9223372036854775807L);
                boolean isSeekable = bundle.getBoolean(Timeline.Window.FIELD_IS_SEEKABLE, false);
                boolean isDynamic = bundle.getBoolean(Timeline.Window.FIELD_IS_DYNAMIC, false);
                Bundle liveConfigurationBundle = bundle.getBundle(Timeline.Window.FIELD_LIVE_CONFIGURATION);
                MediaItem.LiveConfiguration liveConfiguration = liveConfigurationBundle == null ? null : (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.CREATOR.createFromBundle(liveConfigurationBundle);
                boolean isPlaceholder = bundle.getBoolean(Timeline.Window.FIELD_IS_PLACEHOLDER, false);
                long defaultPositionUs = bundle.getLong(Timeline.Window.FIELD_DEFAULT_POSITION_US, 0L);
                long durationUs = bundle.getLong(Timeline.Window.FIELD_DURATION_US, -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(Timeline.Window.FIELD_FIRST_PERIOD_INDEX, 0);
                int lastPeriodIndex = bundle.getInt(Timeline.Window.FIELD_LAST_PERIOD_INDEX, 0);
                long positionInFirstPeriodUs = bundle.getLong(Timeline.Window.FIELD_POSITION_IN_FIRST_PERIOD_US, 0);
                Timeline.Window window = new Timeline.Window();
                window.set(Timeline.Window.SINGLE_WINDOW_UID, mediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                // The uid is always SINGLE_WINDOW_UID and the manifest null since no keys for them
                // are read; the placeholder flag is applied after set, which is not given it.
                window.isPlaceholder = isPlaceholder;
                return window;
        }
    }
}
