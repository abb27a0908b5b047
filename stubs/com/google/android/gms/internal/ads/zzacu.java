// Stand-in for Google Mobile Ads internals (not served, obfuscated): frame-header check; a header is accepted when the buffer starts with the sync code.
package com.google.android.gms.internal.ads;

public final class zzacu {
    public static boolean zzc(zzdy data, zzacy info, int syncCode, zzact holder) {
        return data.zzf - data.zze >= 2
                && ((data.zzd[data.zze] & 0xFF) << 8 | (data.zzd[data.zze + 1] & 0xFF)) == syncCode;
    }
}
