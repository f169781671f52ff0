/*
 * Static wrapper that returns the baseband carrier-to-noise density of the satellite at the given
 * index of a GnssStatus.
 */
package androidx.core.location;

import android.location.GnssStatus;

public final class a_2 {
    public static float a(GnssStatus status, int satelliteIndex) {
        return status.getBasebandCn0DbHz(satelliteIndex);
    }
}
