/*
 * One class implements many small interfaces. Where more than one behaviour is possible, the kind
 * field picks the branch for event dispatch and for restoring objects from a Bundle. It returns
 * extractor lists, parses a JSON object into a FileEntry, rebuilds a track SelectionOverride from
 * a Bundle, and scores codecs by name. Most other interface methods forward straight to static
 * helpers.
 */
package app.playback;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.d.e0_2;
import com.applovin.exoplayer2.e.b0_2;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import codec.CodecInfo;
import codec.CodecUtil;
import container.ContainerExtractor;
import encoding.DataEncoder;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import model.FileEntry;
import player.Bundleable;
import report.ReportJsonTransform;
import selection.TrackSelector;
import util.Assertions;
import util.ListenerSet;

public final class MultiInterfaceAdapter implements ListenerSet.Event, Interpolator, com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.d.h_2.a_2, com.applovin.exoplayer2.g.e.g_2.a_2,
        com.applovin.exoplayer2.e.l_2, ExtractorsFactory, CodecUtil.ScoreProvider, Bundleable.Creator,
        TextInputLayout.f_2, ReportJsonTransform.ObjectParser {

    /**
     * In invoke, 0 selects the surface-size event and any other value the repeat-mode event. In
     * fromBundle, 1 and 2 select specific decoders and any other value the default one.
     */
    public final int kind;

    public MultiInterfaceAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The URI and headers are ignored; the result is always the single-extractor list.
        return createDefaultExtractors();
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = ReportJsonTransform.ENCODER;
        jsonReader.beginObject();
        String str = null;
        byte[] bArr = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    // Flag 2 is Base64.NO_WRAP.
                    bArr = Base64.decode(jsonReader.nextString(), 2);
                    if (bArr == null) {
                        throw new NullPointerException("Null contents");
                    }
                }
            } else {
                str = jsonReader.nextString();
                if (str == null) {
                    throw new NullPointerException("Null filename");
                }
            }
        }
        jsonReader.endObject();
        // Collects the name of each missing field, so when both are absent the message ends in "
        // filename contents" and lists every missing property at once.
        String str2 = "";
        if (str == null) {
            str2 = str2 + " filename";
        }
        if (bArr == null) {
            str2 = LogUtils.concat(str2, " contents");
        }
        if (str2.isEmpty()) {
            // Reached only when both fields were read.
            return new FileEntry(str, bArr);
        }
        throw new IllegalStateException(LogUtils.concat("Missing required properties:", str2));
    }

    public Extractor[] createDefaultExtractors() {
        return new Extractor[]{new ContainerExtractor()};
    }

    @Override
    public Bundleable createFromBundle(Bundle bundle) {
        // A missing key defaults to -1, which fails the check below, so a bundle without a group
        // index or type is rejected.
        int groupIndex = bundle.getInt(TrackSelector.SelectionOverride.KEY_GROUP_INDEX, -1);
        int[] tracks = bundle.getIntArray(TrackSelector.SelectionOverride.KEY_TRACKS);
        int type = bundle.getInt(TrackSelector.SelectionOverride.KEY_TYPE, -1);
        Assertions.checkArgument(groupIndex >= 0 && type >= 0);
        // A bundle without a track array fails here with NullPointerException.
        Objects.requireNonNull(tracks);
        return new TrackSelector.SelectionOverride(groupIndex, tracks, type);
    }

    @Override
    public int getScore(Object o) {
        // The argument must be a CodecInfo.
        CodecInfo codecInfo = (CodecInfo) o;
        Pattern pattern = CodecUtil.CODEC_PATTERN;
        // Names beginning with "OMX.google" score 1 and all others score 0, so
        // "OMX.google.aac.decoder" outranks any name without that prefix.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    /**
     * The event time and value are ignored; only kind affects later behaviour.
     */
    public MultiInterfaceAdapter(PlaybackTarget.PlaybackSource eventTime, int value, int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object o) {
        switch (kind) {
            case 0:
                ((PlaybackTarget) o).onSurfaceSizeChanged();
                return;
            default:
                ((PlaybackTarget) o).onRepeatModeChanged();
                return;
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Passes this adapter to the helper along with the URI and headers.
        return b0_2.a(this, uri, map);
    }

    @Override
    public void accept(Object o) {
        ((com.applovin.exoplayer2.d.g_2.a_2) o).a();
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.j.a_2.d();
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return com.applovin.exoplayer2.e.f.d_2.f(i, i2, i3, i4, i5);
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (kind) {
            case 1:
                return ab_2.b(bundle);
            case 2:
                return aq.b(bundle);
            default:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
        }
    }

    @Override
    public float getInterpolation(float x) {
        return Transition.e(x);
    }

    @Override
    public void release() {
        e0_2.a();
    }
}
