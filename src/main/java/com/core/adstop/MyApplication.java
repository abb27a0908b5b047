/*
 * Application that remembers the most recently started activity and asks the app-open ad manager
 * to show an ad over it each time the process comes to the foreground. It registers itself for
 * per-activity callbacks and as an observer of the process lifecycle. onActivityStarted writes
 * currentActivity, and onStart reads it. super.onCreate runs the GameApplication score-client
 * setup before either registration. The manager is then created and shared with SplashActivity and
 * its timer through getApplication().
 */
package com.core.adstop;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.taldaria.gamestudio.GameApplication;
import com.google.android.gms.dynamic.zaa;

public class MyApplication extends GameApplication implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public MyApplication$AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.newInstance;
        LifecycleRegistry lifecycleRegistry = processLifecycleOwner.registry;
        lifecycleRegistry.addObserver(this);
        // This is the only manager in the process. Both onActivityStarted and onStart dereference
        // this field.
        this.appOpenAdManager = new MyApplication$AppOpenAdManager();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Keep the last visible activity, but not the ad's own screen
        if (!this.appOpenAdManager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        MyApplication$AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        // currentActivity holds whatever onActivityStarted last recorded while no ad was showing.
        Activity activity = this.currentActivity;
        MyApplication$OnShowAdCompleteListener onShowAdCompleteListener =
                new zaa(appOpenAdManager);
        // On each return to the foreground, this shows an ad that is loaded and less than four
        // hours old. Otherwise it calls the zaa listener right away.
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
