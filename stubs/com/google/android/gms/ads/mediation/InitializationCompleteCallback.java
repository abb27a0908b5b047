// Stand-in for Google Mobile Ads (not served): mediation adapter initialisation callback.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationFailed(String error);

    void onInitializationSucceeded();
}
