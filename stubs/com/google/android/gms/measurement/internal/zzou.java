// Stand-in for Google Analytics for Firebase internals (not served), named by AdBase$1 lib roles; no app job reaches them.
package com.google.android.gms.measurement.internal;

public class zzou {
    public zzic zzm_2;

    public zzou zzl() {
        return this;
    }

    public void zzb(Runnable task) {
    }
}
