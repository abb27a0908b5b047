// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.internal.ads;

public interface zzabe {
    void zza$2();

    void zzb$1();

    void zzc$1();

    void zza$3();
}
