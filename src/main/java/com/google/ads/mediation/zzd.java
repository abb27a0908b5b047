/*
 * Both outcomes run the same three steps in the same order: clear the ad, clear the showing flag,
 * then notify the listener. Because of that order, the listener already finds the manager idle and
 * ready for another ad.
 */
package com.google.ads.mediation;

import com.core.adstop.MyApplication$AppOpenAdManager;
import com.core.adstop.MyApplication$OnShowAdCompleteListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Close handling of an app-open ad: once it is dismissed or fails to show, the ad is dropped, the
 * manager may show another one, and the listener runs.
 */
public final class zzd extends FullScreenContentCallback {
    public final MyApplication$AppOpenAdManager manager;
    public final MyApplication$OnShowAdCompleteListener listener;

    public zzd(MyApplication$AppOpenAdManager manager, MyApplication$OnShowAdCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        // The manager's state is reset before this call, so a listener that starts another show
        // does not see the old ad as still showing.
        this.listener.onAdShown();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        // A failed show ends the flow exactly like a dismissal, so a waiting screen such as the
        // splash still moves on when the ad cannot appear.
        this.listener.onAdShown();
    }
}
