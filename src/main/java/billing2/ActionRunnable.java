/*
 * Runs one of two deferred actions, chosen by the type code: type 0 passes the default billing
 * result and a null second argument to a result listener, and any other type clears a field on the
 * target.
 */
package billing2;

import com.google.android.gms.measurement.internal.zzim;

public final class ActionRunnable implements Runnable {

    /**
     * Decides how target is cast in run(), so a target that does not match its type fails there
     * with ClassCastException.
     */
    public final int type;
    public final Object target;

    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void run() {
        switch (this.type) {
            case 0:
                ResultListener listener = (ResultListener) this.target;
                BillingResult res = BillingResults.DEFAULT_RESULT;

                ((ResultListenerImpl) listener).onBillingResult(res, null);
                break;
            default:
                zzim holder = (zzim) this.target;
                holder.l = null;
        }
    }
}
