/*
 * Runs either a billing callback or a cleanup of a stored identifier, depending on which
 * constructor was used. The cleanup reads a last-used timestamp from the "app_set_id_storage"
 * preferences and adds a fixed offset to get an expiry time. Once the current time is past that
 * expiry, it removes both the stored ID and the timestamp, and logs an error for each removal that
 * fails to commit.
 */
package billing2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.appset.zzl;

public final class AppSetIdCleanup implements Runnable {

    public final int type;
    public final Object target;

    public AppSetIdCleanup(zzl store) {
        this.type = 1;
        this.target = store;
    }

    public AppSetIdCleanup(BillingResultListener listener) {
        this.type = 0;
        this.target = listener;
    }

    public final void run() {
        switch (this.type) {
            case 0:
                ((BillingResultListener) (ListenerBase) this.target).onBillingResult(BillingResults.DEFAULT_RESULT);
                break;
            default:
                zzl store = (zzl) this.target;
                SharedPreferences prefs = store.a.getSharedPreferences("app_set_id_storage", 0);

                String tag = "AppSet";
                // A missing timestamp reads as -1 and stays -1, so the cleanup returns without
                // changing anything. Any other value becomes last-used time plus the offset; for
                // example, a stored 1000 gives an expiry of 33696001000.
                long expiry = prefs.getLong("app_set_id_last_used_time", -1L);
                if (expiry != -1L)
                    expiry += 33696000000L;
                else
                    expiry = -1L;
                if (expiry == -1L)
                    return;

                DefaultClock.a.getClass();
                long now = System.currentTimeMillis();
                // The comparison is strict, so at the exact expiry millisecond the entries are
                // kept.
                if (now > expiry) {
                    Context context = ((zzl) this.target).a;
                    SharedPreferences idPrefs = context.getSharedPreferences("app_set_id_storage", 0);
                    // commit() writes synchronously and returns false on failure. Each key is
                    // removed in its own edit, so a failure on the ID does not stop the timestamp
                    // from being removed.
                    if (!idPrefs.edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        String message;
                        if (packageName.length() != 0)
                            message = "Failed to clear app set ID generated for App ".concat(packageName);
                        else
                            message = new String("Failed to clear app set ID generated for App ");

                        Log.e(tag, message);
                    }
                    SharedPreferences timePrefs = context.getSharedPreferences("app_set_id_storage", 0);
                    if (!timePrefs.edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        String message;
                        if (packageName.length() != 0)
                            message = "Failed to clear app set ID last used time for App ".concat(packageName);
                        else
                            message = new String("Failed to clear app set ID last used time for App ");
                        Log.e(tag, message);
                    }
                }
        }
    }
}
