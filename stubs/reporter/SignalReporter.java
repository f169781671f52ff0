package reporter;

/**
 * Stand-in for the SCAR adapter's signal reporter (Unity Ads' GMA signal collector, not served under this
 * package), as ads/scar uses it: only the members called.
 */
public interface SignalReporter {
    /** The signal generated under its name. */
    void onSignal(String name, String signal);

    void onFailure(String errorMessage);
}
