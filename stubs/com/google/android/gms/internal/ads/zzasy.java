// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.internal.ads;

public class zzasy {
    public boolean zzaj() {
        return false;
    }

    public String zzh() {
        return "";
    }

    public boolean zzak() {
        return false;
    }

    public zzasy zzf() {
        return this;
    }

    public boolean zzg() {
        return false;
    }

    public int zza() {
        return -2;
    }
}
