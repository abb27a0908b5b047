// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.internal.ads;

public class zzder {
    private final zzdbj listeners = new zzdbj();

    public zzder zzb() {
        return this;
    }

    public zzder zzc() {
        return this;
    }

    public zzdbj zzf() {
        return listeners;
    }

    public void onAdClicked() {
    }

    public void zza() {
    }
}
