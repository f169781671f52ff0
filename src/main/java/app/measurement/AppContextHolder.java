/*
 * Abstract holder that supplies an Android Context and a zzii service provider, where the provider
 * may be null.
 */
package app.measurement;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzii;

import javax.annotation.Nullable;

public abstract class AppContextHolder {
    public abstract Context getContext();

    @Nullable
    public abstract zzii getServiceProvider();
}
