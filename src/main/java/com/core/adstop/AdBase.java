/*
 * Abstract base holding ad state for subclasses: the activity, preferences, Firebase analytics and
 * remote config, consent information, and the loaded interstitial and rewarded ads.
 * applyRemoteConfigCounts copies three frequency counters from remote config into fields and
 * preferences. logEvent sends a named analytics event. The three load methods each build a fresh
 * AdRequest and pass the result to a callback built with this instance. mActivity, sharedPref,
 * mFirebaseAnalytics and mFirebaseRemoteConfig are dereferenced without checks, so they must be
 * set before the methods that use them run.
 */
package com.core.adstop;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.measurement.zzed;
import com.google.android.gms.internal.measurement.zzfn;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public abstract class AdBase {
    public InterstitialAd admobPopup;
    public InterstitialAd admobPopupGamePlay;
    public Activity mActivity;
    public SharedPreferences sharedPref;
    public int mIDShow = 0;
    public int number = 0;
    public int modeplaygame = 0;
    public int gdprAppli;
    public int mCheckshow = 0;
    public boolean mloadform = true;
    public String purposeConsents;
    /**
     * Starts at 3 but is replaced by whatever applyRemoteConfigCounts reads, including 0.
     */
    public int countTurnNum = 3;
    public int countHomeNum = 0;
    public int countTypeNum = 0;
    public boolean stop = false;
    public int rewardAmount = 0;
    public String rewardType = "0";

    public FirebaseAnalytics mFirebaseAnalytics;
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    public zzj consentInformation;


    public RewardedAd mRewardedAd;

    public IShow mIShow;


    // Copies the ad frequency counters from remote config into the fields and persists them.
    public static void applyRemoteConfigCounts(AdBase base) {
        // getLong returns 0 for a key missing from remote config, so absent keys reset all three
        // counters to 0, including the default of 3 for countTurnNum.
        long countTurn = base.mFirebaseRemoteConfig.getLong("countturn");
        long countHome = base.mFirebaseRemoteConfig.getLong("counthome");
        long countType = base.mFirebaseRemoteConfig.getLong("counttype");
        // The narrowing cast keeps only the low 32 bits, so a remote value above Integer.MAX_VALUE
        // becomes a different, possibly negative, int.
        base.countTurnNum = (int) countTurn;
        base.countHomeNum = (int) countHome;
        base.countTypeNum = (int) countType;
        // One editor collects all three puts. Each commit writes synchronously what has been put
        // so far, so the last commit persists all three keys.
        SharedPreferences.Editor editor = base.sharedPref.edit();
        editor.putInt("CountFireBase", base.countTurnNum);
        editor.commit();
        editor.putInt("CountHomeFireBase", base.countHomeNum);
        editor.commit();
        editor.putInt("CountTypeFireBase", base.countTypeNum);
        editor.commit();
        Log.e("FireBaseFruit",
                "count turn " + base.countTurnNum + " count home " + base.countHomeNum + " count type "
                + base.countTypeNum);
    }


    public final void logEvent(String eventName) {
        Bundle bundle = new Bundle();
        // The event name is both the key and the value, so "win" gives the bundle {win: "win"}.
        bundle.putString(eventName, eventName);
        zzed analytics = mFirebaseAnalytics.zzb;
        analytics.zza(new zzfn(analytics, null, eventName, bundle, false));
    }


    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(mActivity.getBaseContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new AdBase$8(this, 0));

    }

    public final void loadInterstitialAdGamePlay() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // This uses the same callback class as loadInterstitialAd, but with 1 in place of 0 as its
        // second argument.
        InterstitialAd.load(mActivity.getBaseContext(), "YOUR_GAMEPLAY_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new AdBase$8(this, 1));

    }

    public final void loadRewardVideo() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The activity itself is passed here, while both interstitial loads pass its base context.
        RewardedAd.load(mActivity, "YOUR_REWARDED_AD_UNIT_ID",
                adRequest, new AdBase$15(this, 0));
    }

}
