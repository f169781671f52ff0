// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): a plain ad service that
// lets the app's own ad code run. A load succeeds, a show reports displayed, then hidden.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

/** A banner: an empty view that reports loaded. */
public class MaxAdView extends FrameLayout implements MaxAd {
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.MAIN.post(() -> {
            if (listener != null) listener.onAdLoaded(this);
        });
    }
}
