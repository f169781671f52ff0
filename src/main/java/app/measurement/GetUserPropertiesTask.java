/*
 * Task that requests user properties from the service and reports through a zzbz callback. execute
 * takes the zzcc in serviceWrapper.i, which Preconditions requires to be non-null, and forwards
 * packageName, name, includeInternal and the callback. onFailure passes null to the callback's k1.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzef;

public final class GetUserPropertiesTask extends ServiceTask {
    public final zzbz callback;
    public final zzef serviceWrapper;
    public final String name;
    public final String packageName;
    public final boolean includeInternal;

    public GetUserPropertiesTask(zzef api, String str, String str2, boolean z, zzbz receiver) {
        super(api, true);
        this.serviceWrapper = api;
        // The second constructor argument becomes packageName and the third becomes name, the
        // order execute passes them in.
        this.packageName = str;
        this.name = str2;
        this.includeInternal = z;
        this.callback = receiver;
    }

    @Override
    public final void execute() throws RemoteException {
        zzcc service = this.serviceWrapper.i;
        Preconditions.checkNotNull(service);
        service.getUserProperties(this.packageName, this.name, this.includeInternal, this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.k1(null);
    }
}
