/*
 * Captures up to three objects for a listener callback. With kind 0, invoke passes the event time,
 * load info, media load and listener to a_2.r. Any other kind calls onSessionReleased on a
 * PlaybackTarget listener and leaves all captured objects unused.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;

import exoutil.ListenerSet;

import app.playback.PlaybackTarget;

public final class s_2 implements p_2.a_2, ListenerSet.Event {
    // Selects which of the merged callbacks this instance runs.
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    /**
     * The selector is the third constructor argument but is stored in c; the remaining three
     * objects fill d, e and f in order.
     */
    public s_2(Object first, Object second, int kind, Object third) {
        c = kind;
        d = first;
        e = second;
        f = third;
    }

    @Override
    public final void invoke(Object listener) {
        switch (c) {
            case 0:
                a_2.r((b_2.a_2) d, (j_2) e, (m_2) f, (b_2) listener);
                return;
            default:
                ((PlaybackTarget) listener).onSessionReleased();
                return;
        }
    }
}
