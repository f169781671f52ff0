/*
 * Static helpers that forward location callbacks to a LocationListenerCompat. Method b delivers a
 * batch as separate onLocationChanged calls in list order; the other four accept their arguments
 * and do nothing.
 */
package androidx.core.location;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

public final class b_2 {
    public static void b(LocationListenerCompat listener, List locations) {
        // The size is read once, so the loop covers the list as it was at entry; an empty list
        // produces no calls.
        int size = locations.size();
        for (int i = 0; i < size; i++) {
            listener.onLocationChanged((Location) locations.get(i));
        }
    }

    // The remaining callbacks are intentionally no-ops.
    public static void a(LocationListenerCompat listener, int value) {
    }

    public static void c(LocationListenerCompat listener, String provider) {
    }

    public static void d(LocationListenerCompat listener, String provider) {
    }

    public static void e(LocationListenerCompat listener, String provider, int status, Bundle extras) {
    }
}
