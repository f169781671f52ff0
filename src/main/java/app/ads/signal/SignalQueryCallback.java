/*
 * Adapts the asynchronous QueryInfo generation result to SignalResultCallback. It keeps the
 * placement id so that a success is reported against the placement that asked for it. A failure
 * forwards only the message string.
 */
package app.ads.signal;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import callbacks.SignalResultCallback;

public final class SignalQueryCallback extends QueryInfoGenerationCallback {
    public SignalResultCallback callback;
    public String placementId;

    public SignalQueryCallback(String placementId, SignalResultCallback signalResultCallback) {
        this.placementId = placementId;
        this.callback = signalResultCallback;
    }

    @Override
    public final void onFailure(String str) {
        this.callback.onSignalFailure(str);
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        this.callback.onSignalSuccess(queryInfo, this.placementId, queryInfo.getQuery());
    }
}
