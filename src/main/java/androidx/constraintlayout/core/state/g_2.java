/*
 * Combines several unrelated callbacks into one immutable object whose only state is the int given
 * to the constructor: bundle decoders, an extractor factory, a name-based scorer, an interpolator,
 * an OkHttp authenticator and a JsonReader hook. The methods that switch on that int use it to
 * choose a decoder or extractor set. An instance must therefore be built with the mode that
 * matches the interface it is handed out as; for example, fromBundle_2 with mode 8 returns a q0_2.
 * The other methods ignore the int and either delegate to a static helper or return a fixed value.
 * No call order is required.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import b3.o0_2;

import com.applovin.exoplayer2.a0_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.x_2;

import d2.i_2;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import q2.m_2;
import q2.q_2;

import v3.n_2;

import y3.l0_2;

import z1.l1_2;
import z1.q0_2;
import z1.v1_2;

/**
 * One object that implements several callback interfaces; {@link #mode} picks the
 * behaviour of the methods that depend on it.
 */
public final class g_2 implements Interpolator, com.applovin.exoplayer2.g_2.a_2, h_2, l_2, z1.h_2.a_2, i_2.b_2, q_2.f_2,
        w2.g_2.a_2, a7.a_2.a_3, Authenticator {
    /**
     * Fixed at construction. fromBundle_2, a, createExtractors and fromBundle switch on it; every
     * other method behaves the same whatever its value.
     */
    public final int mode;

    public g_2(int mode) {
        this.mode = mode;
    }

    /**
     * Decodes a Bundle into a z1.h_2 whose type depends on mode: 8 gives a q0_2, 9 gives a
     * v1_2.a_2, and any other value gives an n_2 built from the bundle by n_2.a_2.
     */
    @Override
    public final z1.h_2 fromBundle_2(Bundle bundle) {
        switch (this.mode) {
            case 8: {
                q0_2.a_2 builder = new q0_2.a_2();
                builder.a = bundle.getCharSequence(q0_2.L);
                builder.b = bundle.getCharSequence(q0_2.M);
                builder.c = bundle.getCharSequence(q0_2.N);
                builder.d = bundle.getCharSequence(q0_2.O);
                builder.e = bundle.getCharSequence(q0_2.P);
                builder.f = bundle.getCharSequence(q0_2.Q);
                builder.g = bundle.getCharSequence(q0_2.R);
                byte[] byteArray = bundle.getByteArray(q0_2.U);
                String key = q0_2.E0;
                // The Integer stays null when the key is absent, so an unset entry can be told
                // apart from a stored 0.
                Integer valueOf = bundle.containsKey(key) ? Integer.valueOf(bundle.getInt(key)) : null;
                // The array is cloned before it is stored, so later writes to the bundle's array
                // do not reach the builder; a missing array leaves the field null.
                builder.j = byteArray != null ? (byte[]) byteArray.clone() : null;
                builder.k = valueOf;
                builder.l = (Uri) bundle.getParcelable(q0_2.V);
                builder.x = bundle.getCharSequence(q0_2.x0);
                builder.y = bundle.getCharSequence(q0_2.y0);
                builder.z = bundle.getCharSequence(q0_2.z0);
                builder.C = bundle.getCharSequence(q0_2.C0);
                builder.D = bundle.getCharSequence(q0_2.D0);
                builder.E = bundle.getCharSequence(q0_2.F0);
                builder.G = bundle.getBundle(q0_2.I0);
                key = q0_2.S;
                // The nested entry is decoded with l1_2.d only when the key is present and maps to
                // a non-null bundle; otherwise builder.h is left as it was.
                if (bundle.containsKey(key)) {
                    Bundle nestedBundle = bundle.getBundle(key);
                    if (nestedBundle != null) {
                        builder.h = (l1_2) l1_2.d.fromBundle_2(nestedBundle);
                    }
                }
                key = q0_2.T;
                if (bundle.containsKey(key)) {
                    Bundle nestedBundle = bundle.getBundle(key);
                    if (nestedBundle != null) {
                        builder.i = (l1_2) l1_2.d.fromBundle_2(nestedBundle);
                    }
                }
                // Each primitive field below is written only when its key exists, because getInt
                // and getBoolean would otherwise supply 0 or false in place of the builder's own
                // value.
                key = q0_2.W;
                if (bundle.containsKey(key)) {
                    builder.m = bundle.getInt(key);
                }
                key = q0_2.X;
                if (bundle.containsKey(key)) {
                    builder.n = bundle.getInt(key);
                }
                key = q0_2.Y;
                if (bundle.containsKey(key)) {
                    builder.o = bundle.getInt(key);
                }
                key = q0_2.H0;
                if (bundle.containsKey(key)) {
                    builder.p = bundle.getBoolean(key);
                }
                key = q0_2.Z;
                if (bundle.containsKey(key)) {
                    builder.q = bundle.getBoolean(key);
                }
                key = q0_2.r0;
                if (bundle.containsKey(key)) {
                    builder.r = bundle.getInt(key);
                }
                key = q0_2.s0;
                if (bundle.containsKey(key)) {
                    builder.s = bundle.getInt(key);
                }
                key = q0_2.t0;
                if (bundle.containsKey(key)) {
                    builder.t = bundle.getInt(key);
                }
                key = q0_2.u0;
                if (bundle.containsKey(key)) {
                    builder.u = bundle.getInt(key);
                }
                key = q0_2.v0;
                if (bundle.containsKey(key)) {
                    builder.v = bundle.getInt(key);
                }
                key = q0_2.w0;
                if (bundle.containsKey(key)) {
                    builder.w = bundle.getInt(key);
                }
                key = q0_2.A0;
                if (bundle.containsKey(key)) {
                    builder.A = bundle.getInt(key);
                }
                key = q0_2.B0;
                if (bundle.containsKey(key)) {
                    builder.B = bundle.getInt(key);
                }
                key = q0_2.G0;
                if (bundle.containsKey(key)) {
                    builder.F = bundle.getInt(key);
                }
                return new q0_2(builder);
            }
            case 9: {
                String itemKey = v1_2.a_2.h;
                a0_2 creator = o0_2.j;
                Bundle itemBundle = bundle.getBundle(itemKey);
                // getClass() on a null bundle throws NullPointerException, so a missing item entry
                // fails here rather than inside the creator.
                itemBundle.getClass();
                o0_2 item = (o0_2) creator.fromBundle_2(itemBundle);
                int[] intArray = bundle.getIntArray(v1_2.a_2.i);
                // A missing int or boolean array is replaced by one with item.c entries, all 0 or
                // all false; for example, item.c of 3 with no int array gives [0, 0, 0].
                int[] defaultInts = new int[item.c];
                if (intArray == null) {
                    intArray = defaultInts;
                }
                boolean[] booleanArray = bundle.getBooleanArray(v1_2.a_2.j);
                boolean[] defaultBooleans = new boolean[item.c];
                if (booleanArray == null) {
                    booleanArray = defaultBooleans;
                }
                // An absent flag reads as false.
                boolean flag = bundle.getBoolean(v1_2.a_2.k, false);
                return new v1_2.a_2(item, flag, intArray, booleanArray);
            }
            default: {
                n_2 defaults = n_2.C;
                n_2.a_2 builder = new n_2.a_2(bundle);
                return new n_2(builder);
            }
        }
    }

    /**
     * Ranks an m_2 by its name a_5. Names starting "OMX.google" or "c2.android" score 1, and
     * "OMX.MTK.AUDIO.DECODER.RAW" scores -1 only while l0_2.a_5 is below 26. All other names score
     * 0; for example, that MTK name gives -1 when l0_2.a_5 is 25 and 0 when it is 26.
     */
    @Override
    public final int getScore(Object value) {
        m_2 info = (m_2) value;
        Pattern pattern = q_2.a;
        String name = info.a_5;
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            return (l0_2.a_5 >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
        }
        return 1;
    }

    /**
     * Both branches pass this object, the uri and the map to b0_2.a, so the result does not depend
     * on mode.
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (this.mode) {
            case 3:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    /**
     * Casts the value and calls its c(); a value of any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object value) {
        ((com.applovin.exoplayer2.d.g_2.a_2) value).c();
    }

    /**
     * Delegates to okhttp3.a_2.a with the route and response without consulting mode.
     */
    @Override
    public final Request authenticate(Route route, Response response) throws IOException {
        return okhttp3.a_2.a(route, response);
    }

    @Override
    public final Object c(JsonReader reader) throws IOException {
        return a7.a_2.d(reader);
    }

    /**
     * Mode 3 returns the array from com.applovin.exoplayer2.e.f.d_2.e(); every other mode returns
     * w_2.b().
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (this.mode) {
            case 3:
                return com.applovin.exoplayer2.e.f.d_2.e();
            default:
                return w_2.b();
        }
    }

    /**
     * Returns false whatever the arguments.
     */
    @Override
    public final boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        return false;
    }

    /**
     * Chooses the decoder by mode: 1 uses an.e_2.b, 5 uses com.applovin.exoplayer2.i.a_2.b, 6 uses
     * com.applovin.exoplayer2.j.c_2.e_2.b, and any other value uses x_2.c.
     */
    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (this.mode) {
            case 1:
                return an.e_2.b(bundle);
            case 5:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            case 6:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            default:
                return x_2.c(bundle);
        }
    }

    /**
     * Ignores mode and maps the input through Transition.h.
     */
    @Override
    public final float getInterpolation(float input) {
        return Transition.h(input);
    }

    @Override
    public final void release() {
        // Nothing to release.
    }
}
