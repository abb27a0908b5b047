// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.ads.internal;

public class zzv {
    private static final zzv INSTANCE = new zzv();

    public static zzv zzp() {
        return INSTANCE;
    }

    public boolean zzA(Object context) {
        return false;
    }

    public void zzw(String where, Throwable error) {
    }
}
