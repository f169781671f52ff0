/*
 * Carries only a selector c and implements many single-method interfaces; apply and fromBundle are
 * the only methods that read c, so the rest behave the same for every instance. Some methods build
 * objects from stored input: a star rating or a g_2 from a bundle, a new extractor array, or a
 * cursor-row check. Others forward to static helpers for extractor lists, report JSON parsing and
 * DNS lookup. The listener callbacks either report a processed seek or pass flags on to a_2.i0.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ax;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;

import exoutil.Assertions;
import exoutil.Consumer;
import exoutil.ListenerSet;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import formats.FormatExtractor;

import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

import persistence.SQLiteEventStore;

import player.Bundleable;
import player.Player;
import player.Rating;
import player.StarRating;

import report.ReportJsonParser;

import source.SampleQueue;

import synchronization.SynchronizationException;

import transport.Encoding;

public final class r_2 implements p_2.b_2, g_2.a_2, l_2, SQLiteEventStore.Function, ListenerSet.Event, Bundleable.Creator,
        ExtractorsFactory, Consumer, ReportJsonParser.ObjectParser, Dns {
    // Selects which of the merged callbacks this instance runs.
    public final int c;

    public r_2(int kind) {
        c = kind;
    }

    /**
     * Releases the DRM session reference held by the metadata; an argument that is not
     * SharedSampleMetadata makes the cast throw.
     */
    @Override
    public final void accept(Object metadata) {
        ((SampleQueue.SharedSampleMetadata) metadata).drmSessionReference.release();
    }

    /**
     * Ignores both the uri and the map and returns the default set.
     */
    @Override
    public final Extractor[] createExtractorsFor(Uri uri, Map map) {
        return createDefaultExtractors();
    }

    public final Extractor[] createDefaultExtractors() {
        // Builds a new array holding a new FormatExtractor on every call, so no two callers share
        // an extractor instance.
        return new Extractor[]{new FormatExtractor()};
    }

    @Override
    public final Bundleable createFromBundle(Bundle bundle) {
        String maxStarsKey = StarRating.KEY_MAX_STARS;
        // Rejects any bundle whose rating type is not 2; a bundle with no type reads as -1 and is
        // rejected too.
        Assertions.checkArgument(bundle.getInt(Rating.KEY_RATING_TYPE, -1) == 2);
        int maxStars = bundle.getInt(StarRating.KEY_MAX_STARS, 5);
        float starRating = bundle.getFloat(StarRating.KEY_STAR_RATING, -1.0F);
        // A missing rating reads as -1 and selects the unrated constructor, and a missing maximum
        // defaults to 5. Example: max 5 with rating 3.5 gives StarRating(5, 3.5), and max 5 with
        // no rating gives StarRating(5).
        return starRating == -1.0F ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
    }

    @Override
    public final Object apply(Object input) {
        switch (c) {
            // Kind 5 treats the input as the cause of a lock timeout and always throws, wrapping
            // that cause; this branch never returns.
            case 5:
                {
                    Throwable cause = (Throwable) input;
                    Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
                }
            default:
                {
                    // Every other kind reports whether the cursor has at least one row, so an
                    // empty cursor yields false.
                    Cursor cursor = (Cursor) input;
                    Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    return cursor.getCount() > 0;
                }
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final Object parse(JsonReader reader) {
        return ReportJsonParser.parseObject(reader);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return b0_2.b();
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        // Kinds 1 and 2 choose their own bundle readers; kind 0 and every other value fall through
        // to ba_2.
        switch (c) {
            case 1:
                return ab_2.c_2.b(bundle);
            case 2:
                return ax.c(bundle);
            default:
                return ba_2.b(bundle);
        }
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.EventListener) listener).onSeekProcessed();
    }

    @Override
    public final void invoke(Object listener, m_2 flags) {
        a_2.i0((b_2) listener, flags);
    }

    /**
     * Delegates hostname resolution; an UnknownHostException thrown by the delegate propagates to
     * the caller.
     */
    @Override
    public final List lookup(String hostname) throws UnknownHostException {
        return okhttp3.b_2.a(hostname);
    }
}
