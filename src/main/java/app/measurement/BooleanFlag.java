/*
 * Boolean flag type built on zzib that turns a raw value into a Boolean by testing it against two
 * regular expressions. Anything that matches neither is logged under the PhenotypeFlag tag and
 * yields null.
 */
package app.measurement;

import android.util.Log;

import com.google.android.gms.internal.measurement.zzha;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;

import javax.annotation.Nullable;

import strings.StringBuilderConcat;

public final class BooleanFlag extends zzib {
    public BooleanFlag(zzhy factory, String str, Boolean bool) {
        super(factory, str, bool);
    }

    @Override
    @Nullable
    public final Object a(Object obj) {
        CharSequence str = (CharSequence) obj;
        // matches() requires the whole value to fit the expression, not just a prefix. The TRUE
        // expression is checked first, so a value fitting both yields TRUE.
        if (zzha.b.matcher(str).matches()) {
            return Boolean.TRUE;
        }
        if (zzha.c.matcher(str).matches()) {
            return Boolean.FALSE;
        }
        String prefix = a.c;
        Log.e("PhenotypeFlag", StringBuilderConcat.concat("Invalid boolean value for ", this.b, ": ").append((String) obj).toString());
        return null;
    }
}
