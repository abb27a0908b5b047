// Stand-in for Google Mobile Ads internals (not served, obfuscated): a timestamp search result: -1 target before, -2 target after, 0 found at a position, -3 nothing in range.
package com.google.android.gms.internal.ads;

public final class zzabw {
    public static final zzabw zza = new zzabw(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timeUs;
    public final long position;

    public zzabw(int type, long timeUs, long position) {
        this.type = type;
        this.timeUs = timeUs;
        this.position = position;
    }

    public static zzabw zze(long position) {
        return new zzabw(0, -9223372036854775807L, position);
    }
}
