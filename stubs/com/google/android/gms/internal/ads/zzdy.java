// Stand-in for Google Mobile Ads internals (not served, obfuscated): a byte buffer read from zze up to the limit zzf.
package com.google.android.gms.internal.ads;

public final class zzdy {
    public byte[] zzd;
    public int zze;
    public int zzf;

    public zzdy() {
        this(0);
    }

    public zzdy(int limit) {
        zzd = new byte[limit];
        zzf = limit;
    }

    /** Empties the buffer for limit bytes, growing it when needed. */
    public void zzI(int limit) {
        if (zzd.length < limit) {
            zzd = new byte[limit];
        }
        zze = 0;
        zzf = limit;
    }

    public void zzJ(int limit, byte[] data) {
        zzd = data;
        zze = 0;
        zzf = limit;
    }

    public void zzK(int limit) {
        zzf = limit;
    }

    public void zzL(int position) {
        zze = position;
    }
}
