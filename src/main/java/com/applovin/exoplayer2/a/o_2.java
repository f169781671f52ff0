/*
 * Binds an event time and a counters object so that a listener can receive them later. invoke
 * passes both, with the listener, to a_2.R when kind is 0 and to a_2.j0 for any other kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class o_2 implements p_2.a_2 {
    // Selects which of the merged callbacks this instance runs.
    public final int c;
    public final b_2.a_2 d;
    public final com.applovin.exoplayer2.c.e_2 e;

    public o_2(b_2.a_2 eventTime, int kind, com.applovin.exoplayer2.c.e_2 counters) {
        c = kind;
        d = eventTime;
        e = counters;
    }

    @Override
    public final void invoke(Object listener) {
        switch (c) {
            case 0:
                a_2.R(d, e, (b_2) listener);
                return;
            default:
                a_2.j0(d, e, (b_2) listener);
                return;
        }
    }
}
