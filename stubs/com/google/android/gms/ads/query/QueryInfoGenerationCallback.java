// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): a plain ad service
// that lets the app's own code run; a query-info generation succeeds with a query built from the request.
package com.google.android.gms.ads.query;

/** Told the outcome of {@link QueryInfo#generate}. */
public abstract class QueryInfoGenerationCallback {
    public abstract void onSuccess(QueryInfo queryInfo);

    public abstract void onFailure(String errorMessage);
}
