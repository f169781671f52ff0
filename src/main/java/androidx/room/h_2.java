/*
 * Captures three objects and a kind selector so one Runnable class can defer four different
 * three-argument calls. run() casts first, second and third to the types its case expects and
 * makes the call, with any kind outside 0 to 2 taking the BiConsumer branch.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import b2.Loader;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.q_2;
import com.google.android.gms.common.util.BiConsumer;

import java.util.regex.Pattern;

import c2.Handle;

import w7.Patterns;
import w7.Token;

import y3.Defaults;

import z1.Packet;

/** Runs one of several deferred tasks on three captured objects, chosen by {@code kind}. */
public final class h_2 implements Runnable {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public h_2(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.a((QueryInterceptorDatabase) this.first, (SupportSQLiteQuery) this.second, (QueryInterceptorProgram) this.third);
                return;
            case 1:
                q_2.a_2.c((q_2.a_2) this.first, (q_2) this.second, (m_2) this.third);
                return;
            case 2:
                Loader.Holder holder = (Loader.Holder) this.first;
                Packet packet = (Packet) this.second;
                Handle handle = (Handle) this.third;
                Loader loader = holder.loader;
                int value = Defaults.value;
                // prepare() is called before load(). load is reached through holder.loader again
                // rather than the local, so it uses whatever loader the holder refers to at that
                // moment.
                loader.prepare();
                holder.loader.load(packet, handle);
                return;
            default:
                BiConsumer biConsumer = (BiConsumer) this.first;
                String str = (String) this.second;
                Token token = (Token) this.third;
                Pattern pattern = Patterns.pattern;
                // The string and the token are passed to the consumer in that order as its two
                // arguments.
                biConsumer.a(str, token);
                return;
        }
    }
}
