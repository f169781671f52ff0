/*
 * Adapts the Google Mobile Ads query-info callback to a SignalResultCallback. Success passes the
 * query info, the stored ad unit id and the query string, and failure messages pass through
 * unchanged.
 */
package ads.scar;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signal.SignalResultCallback;

public final class QueryInfoCallbackAdapter extends QueryInfoGenerationCallback {
    public String adUnitId;
    public SignalResultCallback signalCallback;

    public QueryInfoCallbackAdapter(String adUnitId, SignalResultCallback signalCallback) {
        this.adUnitId = adUnitId;
        this.signalCallback = signalCallback;
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        // The query string is read here once generation has succeeded.
        signalCallback.onSuccess(queryInfo, adUnitId, queryInfo.getQuery());
    }

    @Override
    public final void onFailure(String errorMessage) {
        signalCallback.onFailure(errorMessage);
    }
}
