/*
 * Receives the result of an app-open ad load and writes it into the owning manager's shared
 * fields, so the manager can later show the ad and check its age.
 */
package com.core.adstop;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class MyApplication$AppOpenAdManager$1 extends AppOpenAd.AppOpenAdLoadCallback {
    public final MyApplication$AppOpenAdManager owner;

    public MyApplication$AppOpenAdManager$1(MyApplication$AppOpenAdManager appOpenAdManager) {
        owner = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Clearing the flag lets SplashActivity start a new load later, because it skips loading
        // while isLoadingAd is true.
        owner.isLoadingAd = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        this.owner.appOpenAd = appOpenAd;
        this.owner.isLoadingAd = false;
        // loadTime starts the four-hour window that isAdAvailable checks.
        this.owner.loadTime = new Date().getTime();
    }
}
