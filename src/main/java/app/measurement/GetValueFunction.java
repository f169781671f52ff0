/*
 * Function registered as "getValue" that reads a key and a fallback from its argument list. Both
 * go through scope.b; the key's zzi() string is looked up in the ValueLookup. A non-null result is
 * wrapped in zzat, otherwise the processed fallback is returned unchanged.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzat;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzo;

import java.util.List;

import lookup.ValueLookup;

public final class GetValueFunction extends zzai {
    public final zzo valueResolver;

    public GetValueFunction(ValueLookup lookup) {
        super("getValue");
        this.valueResolver = lookup;
    }

    @Override
    public final zzap c(zzg scope, List list) {
        zzh.h(2, list, "getValue");
        zzap key = scope.b((zzap) list.get(0));
        // scope.b runs on the fallback before the lookup, so it happens whether or not a value is
        // found.
        zzap fallback = scope.b((zzap) list.get(1));
        String keyName = key.zzi();
        String value = this.valueResolver.zza(keyName);
        if (value != null) {
            return new zzat(value);
        }
        return fallback;
    }
}
