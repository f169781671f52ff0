package callbacks;

import com.google.android.gms.ads.query.QueryInfo;

import listeners.SignalListener;
import metadata.SignalConfig;
import reporting.SignalReporter;

/**
 * Stand-in for the SCAR adapter's signal result callback (Unity Ads' GMA signal collector, not served under this
 * package), as app/ads/signal uses it: only the members called.
 */
public class SignalResultCallback {
    public final SignalReporter reporter;

    /** The listener and the settings are not used by this stand-in. */
    public SignalResultCallback(SignalListener listener, SignalConfig config, SignalReporter reporter) {
        this.reporter = reporter;
    }

    public void onSignalSuccess(QueryInfo queryInfo, String name, String signal) {
        reporter.onSignal(name, signal);
    }

    public void onSignalFailure(String errorMessage) {
        reporter.onFailure(errorMessage);
    }
}
