/*
 * Flag type tied to the key measurement.test.double_flag that parses its raw string value as a
 * double.
 */
package app.measurement;

import android.util.Log;

import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;

import javax.annotation.Nullable;

import strings.StringBuilderConcat;

public final class DoubleFlag extends zzib {
    public DoubleFlag(zzhy factory, Double d) {
        super(factory, "measurement.test.double_flag", d);
    }

    @Override
    @Nullable
    public final Object a(Object obj) {
        // parseDouble accepts surrounding whitespace and forms like "1.5" or "NaN". A value such
        // as "abc" goes to the catch, is logged under PhenotypeFlag and yields null.
        try {
            return Double.valueOf(Double.parseDouble((String) obj));
        } catch (NumberFormatException unused) {
            String prefix = a.c;
            Log.e("PhenotypeFlag", StringBuilderConcat.concat("Invalid double value for ", this.b, ": ").append((String) obj).toString());
            return null;
        }
    }
}
