/*
 * Holds an integer selector and two captured objects, and acts both as a listener-set event and as
 * an activity-created callback. invoke switches on c: kinds 0 and 1 pass d, e and the listener to
 * static methods of a_2, and kind 3 calls onKeysLoaded. Every other kind calls onSessionAcquired
 * and then onSessionStateChanged. onActivityCreated ignores c and always hands d, e and the
 * activity to a debugger helper.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

import exoutil.ListenerSet;

import app.playback.PlaybackTarget;

public final class n_2 implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, ListenerSet.Event {
    // Selects which of the merged callbacks this instance runs.
    public final int c;
    /**
     * The type held here depends on the caller: an event time for kinds 0 and 1, or a debugger ad
     * unit object when the instance is used as an activity callback.
     */
    public final Object d;
    public final Object e;

    public n_2(int kind, Object first, Object second) {
        c = kind;
        d = first;
        e = second;
    }

    @Override
    public final void invoke(Object listener) {
        switch (c) {
            case 0:
                a_2.g0((b_2.a_2) d, (ak) e, (b_2) listener);
                return;
            case 1:
                a_2.c((b_2.a_2) d, (String) e, (b_2) listener);
                return;
            case 3:
                ((PlaybackTarget) listener).onKeysLoaded();
                return;
            // Covers kind 2 and every value other than 0, 1 and 3; the two session callbacks run
            // in this fixed order.
            default:
                {
                    PlaybackTarget playbackTarget = (PlaybackTarget) listener;
                    playbackTarget.onSessionAcquired();
                    playbackTarget.onSessionStateChanged();
                    return;
                }
        }
    }

    /**
     * Runs the same way for every value of c; an activity that is not a
     * MaxDebuggerAdUnitDetailActivity makes the cast throw ClassCastException.
     */
    @Override
    public final void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) d,
                (com.applovin.impl.sdk.o_2) e, (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
