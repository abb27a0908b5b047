// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.ads.internal.client;

public class zzbe {
    private static final zzbe INSTANCE = new zzbe();

    public static zzbe zzc() {
        return INSTANCE;
    }

    /** Every flag is off. */
    public Object zza(Object flag) {
        return Boolean.FALSE;
    }
}
