/*
 * Holds at most one app-open ad, along with loading and showing flags that the load callback,
 * SplashActivity and MyApplication share. showAdIfAvailable either shows a fresh ad or calls the
 * listener at once.
 */
package com.core.adstop;

import android.app.Activity;

import com.google.ads.mediation.zzd;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class MyApplication$AppOpenAdManager {
    public AppOpenAd appOpenAd = null;
    public boolean isLoadingAd = false;
    public boolean isShowingAd = false;
    public long loadTime = 0;

    // A loaded ad is usable for four hours
    public final boolean isAdAvailable() {
        // 14400000 ms is four hours, so an ad loaded at time t stays usable until t + 14399999 ms.
        // A null ad always fails the check.
        if (this.appOpenAd == null || new Date().getTime() - this.loadTime >= 14400000) {
            return false;
        }
        return true;
    }

    public final void showAdIfAvailable(Activity activity,
            MyApplication$OnShowAdCompleteListener onShowAdCompleteListener) {
        // A call made while an ad is already showing does nothing, and the listener is not called
        // either.
        if (!this.isShowingAd) {
            if (!isAdAvailable()) {
                onShowAdCompleteListener.onAdShown();
                return;
            }
            this.appOpenAd.setFullScreenContentCallback(new zzd(this, onShowAdCompleteListener));
            // The flag is set before show so that MyApplication.onActivityStarted does not record
            // the ad's own activity as currentActivity.
            this.isShowingAd = true;
            this.appOpenAd.show(activity);
        }
    }
}
