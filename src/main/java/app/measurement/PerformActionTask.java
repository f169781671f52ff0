/*
 * Task that asks the service to perform an action described by a Bundle, with a callback. execute
 * requires serviceWrapper.i to be non-null, and onFailure hands null to the callback's k1.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzef;

public final class PerformActionTask extends ServiceTask {
    public final zzbz callback;
    public final zzef serviceWrapper;
    public final Bundle params;

    public PerformActionTask(zzef api, Bundle bundle, zzbz receiver) {
        super(api, true);
        this.serviceWrapper = api;
        this.params = bundle;
        this.callback = receiver;
    }

    @Override
    public final void execute() throws RemoteException {
        zzcc service = this.serviceWrapper.i;
        Preconditions.checkNotNull(service);
        // timestamp comes from ServiceTask state rather than from this class's constructor.
        service.performAction(this.params, this.callback, this.timestamp);
    }

    @Override
    public final void onFailure() {
        this.callback.k1(null);
    }
}
