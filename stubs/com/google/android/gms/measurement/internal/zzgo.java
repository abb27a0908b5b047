// Stand-in for Google Analytics for Firebase internals (not served), named by AdBase$1 lib roles; no app job reaches them.
package com.google.android.gms.measurement.internal;

public class zzgo {
    public final zzgq zzd = new zzgq();
    public final zzgq zze = new zzgq();
    public final zzgq zzf = new zzgq();
    public final zzgq zzg = new zzgq();
    public final zzgq zzh = new zzgq();
    public final zzgq zzi = new zzgq();
    public final zzgq zzj = new zzgq();
    public final zzgq zzk = new zzgq();
    public final zzgq zzl = new zzgq();
}
