package listener;

/**
 * Stand-in for the SCAR adapter's signal listener (Unity Ads' GMA signal collector, not served under this
 * package), as ads/scar uses it: only the members called.
 */
public interface SignalListener {
}
