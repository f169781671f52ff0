/*
 * Packs several unrelated callbacks into one immutable object whose only state is the int c, fixed
 * at construction. fromBundle, apply, createFromBundle, a and createExtractors switch on c to pick
 * a branch, while the other methods ignore it. The branches read cursor rows into TransportContext
 * objects or a single Long, rebuild clipping properties or a Timeline.Period from a Bundle, build
 * a one-element transport-stream extractor array, and look up the installer package name. Nothing
 * is mutated after construction, so no method depends on another being called first.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import ads.AdPlaybackState;

import collect.BaseImmutableList;
import collect.RegularList;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.e.l_2;
import com.google.firebase.FirebaseCommonRegistrar;
import com.inmobi.media.ei;
import com.inmobi.media.ek;

import encoding.Encoding;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import java.util.ArrayList;
import java.util.Map;

import media.Bundleable;
import media.MediaItem;
import media.Timeline;

import platforminfo.LibraryVersionComponent;

import priority.PriorityMapping;

import store.EventStore;

import transport.AutoTransportContext;
import transport.TransportContext;

import ts.DefaultTsPayloadReaderFactory;
import ts.TsExtractor;

import util.Assertions;
import util.TimestampAdjuster;

public final class d_2 implements Interpolator, com.applovin.exoplayer2.g_2.a_2, l_2, EventStore.Function, Bundleable.Creator, ExtractorsFactory, LibraryVersionComponent.VersionExtractor, ek.a_2 {

    /**
     * Any value without its own case takes the default branch, so for example 0 and 2 behave the
     * same in every method here.
     */
    public final int c;

    public d_2(int i) {
        this.c = i;
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Only c == 1 constructs an ak directly; every other value delegates to the static b of
        // com.applovin.exoplayer2.b.d_2, a different class from this one.
        switch(this.c) {
            case 1:
                return new ak(bundle);
            default:
                return com.applovin.exoplayer2.b.d_2.b(bundle);
        }
    }

    @Override // store.EventStore.Function
    public Object apply(Object obj) {
        switch(this.c) {
            // Case 5 turns every remaining row into a TransportContext, reading column 1 as
            // backend name, column 2 as the priority int and column 3 as optional extras.
            case 5:
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.ENCODING;
                ArrayList arrayList = new ArrayList();
                // Iteration starts wherever the cursor currently sits, so rows already consumed
                // are skipped; a cursor with no rows gives an empty list, never null.
                while(cursor.moveToNext()) {
                    AutoTransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null column keeps extras null instead of an empty array; flag 0 is
                    // Base64.DEFAULT, and text that is not valid Base64 makes decode throw
                    // IllegalArgumentException.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            default:
                // Any other c reads only column 0 of the first remaining row and returns null when
                // no row is left, whereas f_2.apply returns 0 in that case.
                Cursor cursor2 = (Cursor) obj;
                Encoding encoding2 = EventStore.ENCODING;
                if(cursor2.moveToNext()) {
                    return Long.valueOf(cursor2.getLong(0));
                }
                return null;
        }
    }

    @Override // extractor.ExtractorsFactory
    public Extractor[] buildExtractors(Uri uri, Map map) {
        return c();
    }

    public Extractor[] c() {
        // uri and map are ignored; each call allocates its own TimestampAdjuster and payload
        // reader factory, so extractors from separate calls share no timestamp state.
        Extractor[] extractors = new Extractor[1];
        TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
        BaseImmutableList.Itr emptyIterator = BaseImmutableList.EMPTY_ITR;
        RegularList emptyList = RegularList.EMPTY;
        DefaultTsPayloadReaderFactory payloadReaderFactory = new DefaultTsPayloadReaderFactory(0, emptyList);
        extractors[0] = new TsExtractor(1, timestampAdjuster, payloadReaderFactory);
        return extractors;
    }

    @Override // platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Context context) {
        // The package manager returns null when no installer is recorded, which yields the empty
        // string here; a real name is passed through FirebaseCommonRegistrar.b.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if(installerPackageName != null) {
            return FirebaseCommonRegistrar.b(installerPackageName);
        }
        return "";
    }

    @Override // media.Bundleable.Creator
    public Bundleable createFromBundle(Bundle bundle) {
        switch(this.c) {
            case 7:
                // Case 7: every absent key falls back to the matching field of
                // ClippingConfiguration.UNSET, so an empty bundle rebuilds the unset clipping.
                MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
                long j = bundle.getLong(MediaItem.ClippingConfiguration.FIELD_START_POSITION_MS, MediaItem.ClippingConfiguration.UNSET.startPositionMs);
                // A negative start fails checkArgument with IllegalArgumentException; start is
                // never compared against end here.
                Assertions.checkArgument(j >= 0);
                builder.startPositionMs = j;
                long j2 = bundle.getLong(MediaItem.ClippingConfiguration.FIELD_END_POSITION_MS, MediaItem.ClippingConfiguration.UNSET.endPositionMs);
                // The only negative end accepted is Long.MIN_VALUE: -5 throws, while 0 or
                // Long.MIN_VALUE pass.
                Assertions.checkArgument(j2 == -9223372036854775808L || j2 >= 0);
                builder.endPositionMs = j2;
                builder.relativeToLiveWindow = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_RELATIVE_TO_LIVE_WINDOW, MediaItem.ClippingConfiguration.UNSET.relativeToLiveWindow);
                builder.relativeToDefaultPosition = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_RELATIVE_TO_DEFAULT_POSITION, MediaItem.ClippingConfiguration.UNSET.relativeToDefaultPosition);
                builder.startsAtKeyFrame = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_STARTS_AT_KEY_FRAME, MediaItem.ClippingConfiguration.UNSET.startsAtKeyFrame);
                return new MediaItem.ClippingProperties(builder);
            default:
                // Any other c rebuilds a Timeline.Period; absent keys give window index 0,
                // duration Long.MIN_VALUE + 1, position 0 and a non-placeholder period.
                int windowIndex = bundle.getInt(Timeline.Period.FIELD_WINDOW_INDEX, 0);
                long durationUs = bundle.getLong(Timeline.Period.FIELD_DURATION_US, -9223372036854775807L);
                long positionInWindowUs = bundle.getLong(Timeline.Period.FIELD_POSITION_IN_WINDOW_US, 0);
                boolean isPlaceholder = bundle.getBoolean(Timeline.Period.FIELD_PLACEHOLDER, false);
                Bundle adPlaybackStateBundle = bundle.getBundle(Timeline.Period.FIELD_AD_PLAYBACK_STATE);
                Timeline.Period period = new Timeline.Period();
                // No id or uid keys are read, so both are set to null; a missing ad state bundle
                // becomes AdPlaybackState.NONE, and a present one is decoded recursively through
                // AdPlaybackState.CREATOR.
                period.set(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackStateBundle == null ? AdPlaybackState.NONE : (AdPlaybackState) AdPlaybackState.CREATOR.createFromBundle(adPlaybackStateBundle), isPlaceholder);
                return period;
        }
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Whatever c is, this instance is handed with uri and map to the static b0_2.a.
        switch(this.c) {
            case 3:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch(this.c) {
            case 3:
                return com.applovin.exoplayer2.e.b.b_2.d();
            default:
                return ac_2.e();
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        // Ignores c; the eased value is whatever Transition.a computes for f.
        return Transition.a(f);
    }

    @Override // com.inmobi.media.ek.a_2
    public void onImpressed(View view, Object obj) {
        // Ignores c and forwards both arguments unchanged to ei.b.
        ei.b(view, obj);
    }
}
