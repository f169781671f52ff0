// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): a plain ad service
// that lets the app's own code run; a query-info generation succeeds with a query built from the request.
package com.google.android.gms.ads;

/** An ad request; the signal providers build it with no options. */
public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
