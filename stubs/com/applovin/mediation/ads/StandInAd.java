// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): a plain ad service that
// lets the app's own ad code run. A load succeeds, a show reports displayed, then hidden.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/** What the full-screen formats share: a load reports loaded, a show reports displayed, then hidden. */
abstract class StandInAd implements MaxAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final String adUnitId;
    MaxAdListener listener;
    boolean ready;

    StandInAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        MAIN.post(() -> {
            if (listener == null) return;
            listener.onAdDisplayed(this);
            onShown();
            listener.onAdHidden(this);
        });
    }

    void onShown() {
    }
}
