/*
 * Task covering two service calls, with kind chosen by the constructor that ran. source and
 * argument hold different types for each kind, and execute casts them back, so kind must match
 * what the constructor stored. Both paths require the client's i to be non-null before calling.
 */
package app.measurement;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzef;

public final class ServiceCallTask extends ServiceTask {
    // 0 = getMaxUserProperties
    // 1 = onActivitySaveInstanceState
    public final int kind;

    public final Object source;
    public final Object argument;
    public final zzbz callback;

    public ServiceCallTask(zzef api, String str, zzbz receiver) {
        super(api, true);
        this.kind = 0;
        this.source = api;
        this.argument = str;
        this.callback = receiver;
    }

    public ServiceCallTask(ActivityLifecycleListener listener, Activity activity, zzbz receiver) {
        // The listener's client becomes the ServiceTask's zzef, the same one execute later reads.
        super(listener.client, true);
        this.kind = 1;
        this.source = listener;
        this.argument = activity;
        this.callback = receiver;
    }

    @Override
    public final void execute() throws RemoteException {
        switch (this.kind) {
        case 0: {
            zzcc service = ((zzef) this.source).i;
            Preconditions.checkNotNull(service);
            service.getMaxUserProperties((String) this.argument, this.callback);
            break;
        }
        default: {
            // Any kind other than 0 lands here. The Activity is wrapped in an ObjectWrapper and
            // sent with elapsedTimestamp from ServiceTask; the kind 0 call passes no timestamp.
            zzcc service = ((ActivityLifecycleListener) this.source).client.i;
            Preconditions.checkNotNull(service);
            service.onActivitySaveInstanceState(new ObjectWrapper((Activity) this.argument), this.callback, this.elapsedTimestamp);
            break;
        }
        }
    }

    @Override
    public final void onFailure() {
        // Only kind 0 reports failure through k1(null); for other kinds onFailure does nothing.
        switch (this.kind) {
        case 0:
            this.callback.k1(null);
            return;
        default:
            return;
        }
    }
}
