/*
 * Builds an ad signal for a placement by asking the Google Mobile Ads QueryInfo API to generate
 * query info. The result flows through SignalQueryCallback into a SignalResultCallback that
 * carries the listener, the stored config and the reporter. Requests without a placement are
 * refused at once with an error report, and no query is made.
 */
package app.ads.signal;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import listeners.SignalListener;

import collectors.SignalProviderBase;

import callbacks.SignalResultCallback;

import metadata.SignalConfig;

import reporting.SignalReporter;

public final class GmaScarSignalProvider extends SignalProviderBase {

    public SignalConfig config;

    public GmaScarSignalProvider(SignalConfig signalConfig) {
        super();
        this.config = signalConfig;
    }

    @Override
    public final void getSignal(Context context, String placementId, boolean interstitial, SignalListener signalListener, SignalReporter signalReporter) {
        // A true interstitial flag selects the interstitial format and false selects rewarded; the
        // ad request carries no extra settings.
        QueryInfo.generate(context, interstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, new AdRequest.Builder().build(), new SignalQueryCallback(placementId, new SignalResultCallback(signalListener, this.config, signalReporter)));
    }

    @Override
    public final void getSignalWithoutPlacement(Context context, boolean interstitial, SignalListener signalListener, SignalReporter signalReporter) {
        SignalProviderBase.reportError("GMA v1950 - SCAR signal retrieval required a placementId", signalListener, signalReporter);
    }
}
