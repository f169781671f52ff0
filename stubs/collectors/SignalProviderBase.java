package collectors;

import android.content.Context;

import listeners.SignalListener;
import reporting.SignalReporter;

/**
 * Stand-in for the SCAR adapter's signal provider base (Unity Ads' GMA signal collector, not served under this
 * package), as app/ads/signal uses it: only the members called.
 */
public abstract class SignalProviderBase {
    public abstract void getSignal(Context context, String placementId, boolean interstitial, SignalListener listener, SignalReporter reporter);

    public abstract void getSignalWithoutPlacement(Context context, boolean interstitial, SignalListener listener, SignalReporter reporter);

    public static void reportError(String errorMessage, SignalListener listener, SignalReporter reporter) {
        reporter.onFailure(errorMessage);
    }
}
