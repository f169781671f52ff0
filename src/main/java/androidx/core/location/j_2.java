/*
 * Defers one of two static helper calls as a Runnable. The kind value, fixed at construction,
 * selects the helper, and the captured target and argument are cast to its parameter types only
 * when run() executes.
 */
package androidx.core.location;

import android.location.Location;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/** Runs one of several deferred location tasks, chosen by {@code kind}. */
public final class j_2 implements Runnable {
    public final Object argument;
    public final Object target;

    public final int kind;

    public j_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LocationManagerCompat.CancellableLocationListener.a((Consumer) target,
                        (Location) argument);
                return;
            default:
                // Every kind other than 0 reaches this call, so the objects must fit these casts
                // or run() throws ClassCastException.
                LocationManagerCompat.PreRGnssStatusTransport.d((LocationManagerCompat.PreRGnssStatusTransport) target, (Executor) argument);
        }
    }
}
