/*
 * Its onAdShown is empty, so the zzd close handler only resets the manager's state. The manager
 * field is stored but never read here.
 */
package com.google.android.gms.dynamic;

import com.core.adstop.MyApplication$AppOpenAdManager;
import com.core.adstop.MyApplication$OnShowAdCompleteListener;

/**
 * Listener for the app-open ad shown when the app comes back to the foreground: nothing follows it.
 */
public final class zaa implements MyApplication$OnShowAdCompleteListener {
    public final MyApplication$AppOpenAdManager manager;

    public zaa(MyApplication$AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShown() {
    }
}
