// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class zzcmw {
    public zzfcv zzh;
    public zzcmw zzg;
    public zzcmw zzf;
    public Object zze;
    public Object zzc;
    public Object zza;

    public ArrayList zzd(Object a, Object b, boolean c, String d, String e, Object f) {
        return new ArrayList();
    }
}
