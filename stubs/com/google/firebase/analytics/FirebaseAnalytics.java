// Stand-in for Firebase Analytics (not served): one per app; events go to its recorder zzb.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzed;

import java.util.WeakHashMap;

public final class FirebaseAnalytics {
    private static final WeakHashMap<Context, FirebaseAnalytics> INSTANCES = new WeakHashMap<>();
    public final zzed zzb = new zzed();

    /**
     * One instance per application context here; Firebase keeps one for the whole process.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        FirebaseAnalytics instance = INSTANCES.get(app);
        if (instance == null) {
            instance = new FirebaseAnalytics();
            INSTANCES.put(app, instance);
        }
        return instance;
    }
}
