/*
 * Task that sends one health-data report to the service with the fixed message and the given
 * object. The constructor passes false to ServiceTask, and no onFailure is overridden. execute
 * requires serviceWrapper.i to be non-null and calls logHealthData with 5 as its first argument.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzef;

public final class LogHealthDataTask extends ServiceTask {
    public final Object data;
    public final zzef serviceWrapper;
    public final String message;

    public LogHealthDataTask(zzef api, Object obj) {
        super(api, false);
        this.serviceWrapper = api;
        this.message = "Error with data collection. Data lost.";
        this.data = obj;
    }

    @Override
    public final void execute() throws RemoteException {
        zzcc service = this.serviceWrapper.i;
        Preconditions.checkNotNull(service);
        // data is wrapped in an ObjectWrapper, and the last two arguments are ObjectWrappers
        // holding null.
        service.logHealthData(5, this.message, new ObjectWrapper(this.data), new ObjectWrapper((Object) null), new ObjectWrapper((Object) null));
    }
}
