// Stand-in for the UMP consent SDK (not served): the consent information of the app (UserMessagingPlatform.getConsentInformation).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.WeakHashMap;

public final class zza {
    private static final WeakHashMap<Context, zza> INSTANCES = new WeakHashMap<>();
    private final zzj information = new zzj();

    /** One per application, as the real SDK keeps one per process. */
    public static synchronized zza zza(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        zza instance = INSTANCES.get(app);
        if (instance == null) {
            instance = new zza();
            INSTANCES.put(app, instance);
        }
        return instance;
    }

    public zzj zzb() {
        return information;
    }
}
