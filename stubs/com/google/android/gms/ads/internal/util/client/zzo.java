// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public class zzo {
    public static void zzh(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void zzg(String message) {
        Log.w("Ads", message);
    }
}
