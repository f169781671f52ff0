package request;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the SCAR adapter's ad request builder provider (Unity Ads' GMA signal collector, not served under this
 * package), as ads/scar uses it: only the members called.
 */
public class AdRequestBuilderProvider {
    /** A new builder on every call. */
    public AdRequest.Builder getBuilder() {
        return new AdRequest.Builder();
    }
}
