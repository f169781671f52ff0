// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): a plain ad service
// that lets the app's own code run; initialising completes at once.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /** Adapter name to its state; this stand-in has no adapters. */
    Map<String, Object> getAdapterStatusMap();
}
