// Stand-in for Google Mobile Ads (not served): initialisation; loads and shows answer on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Set by a test to make every following ad load fail with "no fill". */
    public static boolean noFill = false;

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Answers with an empty status; the real SDK lists each adapter's status.
        answer(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Runs an SDK answer later on the main thread, as the real SDK's callbacks arrive. */
    public static void answer(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
