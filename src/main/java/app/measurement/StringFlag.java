/*
 * zzib flag for strings whose a(Object) returns its input unchanged, so any value, null included,
 * passes through without checks or logging.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;

import javax.annotation.Nullable;

public final class StringFlag extends zzib {
    public StringFlag(zzhy factory, String str, String str2) {
        super(factory, str, str2);
    }

    @Override
    @Nullable
    public final Object a(Object obj) {
        return obj;
    }
}
