// Stand-in for Google Mobile Ads internals (not served, obfuscated): holds the sample number of a frame header.
package com.google.android.gms.internal.ads;

public final class zzact {
    public long zza;
}
