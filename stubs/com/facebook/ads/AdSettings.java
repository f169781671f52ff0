// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served): a plain ad
// service that lets the app's own code run; no ad is served through it, so the options change nothing.
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
