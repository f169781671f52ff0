/*
 * Captures one object and a kind selector so a single Runnable class can carry several different
 * deferred calls. run() casts target to the type the matching case expects and makes one call. Any
 * kind outside 0 to 3 takes the connection-pool branch.
 */
package androidx.room;

import android.media.MediaCodec;

import com.unity3d.services.ads.operation.show.ShowOperationState;

import okhttp3.internal.connection.RealConnectionPool;

/** Runs one of several deferred tasks on a single captured object, chosen by {@code kind}. */
public final class b_2 implements Runnable {

    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MultiInstanceInvalidationClient.a((MultiInstanceInvalidationClient) this.target);
                return;
            case 1:
                QueryInterceptorDatabase.h((QueryInterceptorDatabase) this.target);
                return;
            case 2:
                ((MediaCodec) this.target).start();
                return;
            case 3:
                ShowOperationState.c((ShowOperationState) this.target);
                return;
            default:
                RealConnectionPool.a((RealConnectionPool) this.target);
                return;
        }
    }
}
