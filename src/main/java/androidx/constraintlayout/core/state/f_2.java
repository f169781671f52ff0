/*
 * Groups a third set of callbacks behind one immutable int c set at construction. fromBundle, a,
 * createExtractors and createFromBundle branch on c; the other methods ignore it. The branches
 * reflectively look up a MIDI extractor constructor, read a single Long from a cursor, build a
 * stream extractor, end a Play services task chain, and rebuild request metadata, a track
 * selection override, colour info or a rating from a Bundle.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.v_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import encoding.Encoding;

import extractor.DefaultExtractorsFactory;
import extractor.Extractor;
import extractor.ExtractorsFactory;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import media.Bundleable;
import media.HeartRating;
import media.MediaItem;
import media.PercentageRating;
import media.Rating;
import media.StarRating;
import media.ThumbRating;

import primitives.Ints;

import selection.TrackSelectionOverride;

import source.TrackGroup;

import store.EventStore;

import stream.StreamExtractor;

import text.Strings;

import video.ColorInfo;

public final class f_2 implements Interpolator, com.applovin.exoplayer2.g_2.a_2, h_2, l_2, EventStore.Function, Bundleable.Creator, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory, SuccessContinuation, INativeTokenGeneratorListener {

    /**
     * createFromBundle tests this with ifs rather than a switch, so there any value other than 8,
     * 13 and 9 yields ColorInfo.
     */
    public final int c;

    public f_2(int i) {
        this.c = i;
    }

    @Override // extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        int[] fileTypeOrder = DefaultExtractorsFactory.FILE_TYPE_ORDER;
        // Unlike the FLAC lookup in e_2 there is no availability check: the no-argument
        // constructor is returned directly, and a missing class propagates as
        // ClassNotFoundException.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Three outcomes: 1 goes to an.a_2.b, 5 to j.c_2.c_3.d, and any other value to v_2.b.
        switch(this.c) {
            case 1:
                return an.a_2.b(bundle);
            case 5:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            default:
                return v_2.b(bundle);
        }
    }

    @Override // store.EventStore.Function
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventStore.ENCODING;
        // Reads column 0 of the first remaining row, or 0 when none is left, so unlike d_2's
        // default branch the result is never null.
        return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0);
    }

    @Override // extractor.ExtractorsFactory
    public Extractor[] buildExtractors(Uri uri, Map map) {
        // uri and map are ignored; each call returns a new StreamExtractor from c().
        return c();
    }

    /**
     * Casts obj and calls its b(); null throws NullPointerException and another type
     * ClassCastException.
     */
    @Override // com.applovin.exoplayer2.l.h_2
    public void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
    }

    public Extractor[] c() {
        return new Extractor[]{new StreamExtractor()};
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 result = (com.google.firebase.remoteconfig.internal.a_2.a_3) obj;
        // Unless the cast above throws, the continuation yields a task already completed with
        // null, whatever the input.
        return Tasks.forResult(null);
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch(this.c) {
            case 3:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Only c == 3 is special-cased, drawing extractors from e.e.d_2; other values use e.i.e_2.
        switch(this.c) {
            case 3:
                return com.applovin.exoplayer2.e.e.d_2.i();
            default:
                return com.applovin.exoplayer2.e.i.e_2.b();
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        return Transition.g(f);
    }

    @Override // media.Bundleable.Creator
    public Bundleable createFromBundle(Bundle bundle) {
        int type = this.c;
        if(type == 8) {
            MediaItem.RequestMetadata.Builder builder = new MediaItem.RequestMetadata.Builder();
            // Absent keys leave uri, query and extras null.
            builder.mediaUri = (Uri)bundle.getParcelable(MediaItem.RequestMetadata.FIELD_MEDIA_URI);
            builder.searchQuery = bundle.getString(MediaItem.RequestMetadata.FIELD_SEARCH_QUERY);
            builder.extras = bundle.getBundle(MediaItem.RequestMetadata.FIELD_EXTRAS);
            return new MediaItem.RequestMetadata(builder);
        }
        if(type == 13) {
            Bundle trackGroupBundle = bundle.getBundle(TrackSelectionOverride.FIELD_TRACK_GROUP);
            // Both the track group bundle and the track array are required; a bundle missing
            // either fails with NullPointerException before anything is built.
            Objects.requireNonNull(trackGroupBundle);
            TrackGroup trackGroup = (TrackGroup) TrackGroup.CREATOR.createFromBundle(trackGroupBundle);
            int[] trackIndices = bundle.getIntArray(TrackSelectionOverride.FIELD_TRACKS);
            Objects.requireNonNull(trackIndices);
            // An empty index array maps to Collections.emptyList; otherwise the list spans
            // positions 0 to length, so {2, 5} gives [2, 5].
            return new TrackSelectionOverride(trackGroup, trackIndices.length == 0 ? Collections.emptyList() : new Ints.IntArrayAsList(trackIndices, 0, trackIndices.length));
        }
        if(type != 9) {
            // Absent colour space, range and transfer become -1, and absent HDR info stays null.
            return new ColorInfo(bundle.getInt(ColorInfo.FIELD_COLOR_SPACE, -1), bundle.getInt(ColorInfo.FIELD_COLOR_RANGE, -1), bundle.getInt(ColorInfo.FIELD_COLOR_TRANSFER, -1), bundle.getByteArray(ColorInfo.FIELD_HDR_STATIC_INFO));
        }
        // The rating creators receive this same bundle, not a nested one; a missing type reads as
        // -1 and, like 4 or any value outside 0 to 3, throws IllegalArgumentException, for example
        // Unknown RatingType: -1.
        int ratingType = bundle.getInt(Rating.FIELD_RATING_TYPE, -1);
        if(ratingType == 0) {
            return HeartRating.CREATOR.createFromBundle(bundle);
        }
        if(ratingType == 1) {
            return PercentageRating.CREATOR.createFromBundle(bundle);
        }
        if(ratingType == 2) {
            return StarRating.CREATOR.createFromBundle(bundle);
        }
        if(ratingType != 3) {
            throw new IllegalArgumentException(Strings.concat("Unknown RatingType: ", ratingType));
        }
        return ThumbRating.CREATOR.createFromBundle(bundle);
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }
}
