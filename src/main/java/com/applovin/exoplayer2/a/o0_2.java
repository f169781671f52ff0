/*
 * Captures a target object and an integer index for later listener dispatch. With kind 0, invoke
 * passes the target, the index and the listener to a_2.w; any other kind calls onKeysRestored on a
 * PlaybackTarget listener.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import exoutil.ListenerSet;

import app.playback.PlaybackTarget;

public final class o0_2 implements p_2.a_2, ListenerSet.Event {
    // Selects which of the merged callbacks this instance runs.
    public final int c;
    public final Object e;
    public final int d;

    /**
     * The selector comes last among the arguments but is stored in c; index is kept in d.
     */
    public o0_2(Object target, int index, int kind) {
        c = kind;
        e = target;
        d = index;
    }

    @Override
    public final void invoke(Object listener) {
        switch (c) {
            case 0:
                a_2.w((b_2.a_2) e, d, (b_2) listener);
                return;
            default:
                ((PlaybackTarget) listener).onKeysRestored();
                return;
        }
    }
}
