// Stand-in for the Unity SCAR ads adapter (not served), named by merged AdBase$15/$16 lib roles; no app job reaches it.
package com.unity3d.scar.adapter.common;

public interface IScarAdListenerWrapper {
    void onAdFailedToLoad(int code, String message);

    void onAdLoaded();

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);

    void onAdImpression();

    void onAdOpened();
}
