// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): a plain ad service
// that lets the app's own code run; a query-info generation succeeds with a query built from the request.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

/** The query string that goes with an ad request (the signal a bidder receives). */
public class QueryInfo {
    private final String query;

    QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /** Reports on the main thread, after the call returns, a query naming the format and the app (the request has no options). */
    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        String query = "format=" + format.name().toLowerCase() + "&app=" + context.getPackageName();
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new QueryInfo(query)));
    }
}
