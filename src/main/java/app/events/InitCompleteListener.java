/*
 * Receives the Mobile Ads initialization-complete callback and only null-checks the status.
 * Variant is stored, but both branches run the same check and do nothing else.
 */
package app.events;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import kotlin.jvm.internal.Intrinsics;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final int variant;

    public InitCompleteListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    if (this.variant == 0) {
        Intrinsics.checkNotNullParameter(it, "it");
        return;
    }
    Intrinsics.checkNotNullParameter(it, "it");
}
}
