// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): a plain ad service
// that lets the app's own code run; a query-info generation succeeds with a query built from the request.
package com.google.android.gms.ads;

/** The ad formats a query is generated for (the two that the SCAR signal providers ask for). */
public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
