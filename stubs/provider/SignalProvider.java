package provider;

import android.content.Context;

import listener.SignalListener;
import reporter.SignalReporter;

/**
 * Stand-in for the SCAR adapter's signal provider base (Unity Ads' GMA signal collector, not served under this
 * package), as ads/scar uses it: only the members called.
 */
public abstract class SignalProvider {
    public abstract void generateSignal(Context context, String name, boolean isInterstitial, SignalListener listener, SignalReporter reporter);

    public abstract void requestSignal(Context context, boolean isInterstitial, SignalListener listener, SignalReporter reporter);
}
