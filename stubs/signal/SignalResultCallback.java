package signal;

import com.google.android.gms.ads.query.QueryInfo;

import listener.SignalListener;
import reporter.SignalReporter;

/**
 * Stand-in for the SCAR adapter's signal result callback (Unity Ads' GMA signal collector, not served under this
 * package), as ads/scar uses it: only the members called.
 */
public class SignalResultCallback {
    public final SignalReporter reporter;

    /** The listener and the settings (ads/scar passes none) are not used by this stand-in. */
    public SignalResultCallback(SignalListener listener, Object settings, SignalReporter reporter) {
        this.reporter = reporter;
    }

    public void onSuccess(QueryInfo queryInfo, String name, String signal) {
        reporter.onSignal(name, signal);
    }

    public void onFailure(String errorMessage) {
        reporter.onFailure(errorMessage);
    }
}
