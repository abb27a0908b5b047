// Stand-in for Google Mobile Ads internals (not served, obfuscated): turns 90 kHz stream timestamps into microseconds.
package com.google.android.gms.internal.ads;

public class zzef {
    public long zzb(long timestamp90kHz) {
        return timestamp90kHz * 1000000L / 90000L;
    }
}
