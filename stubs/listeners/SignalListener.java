package listeners;

/**
 * Stand-in for the SCAR adapter's signal listener (Unity Ads' GMA signal collector, not served under this
 * package), as app/ads/signal uses it: only the members called.
 */
public interface SignalListener {
}
