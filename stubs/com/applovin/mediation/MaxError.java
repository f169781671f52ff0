// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): a plain ad service that
// lets the app's own ad code run. A load succeeds, a show reports displayed, then hidden.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
