// Stand-in for Google Mobile Ads internals (not served, obfuscated): a stream's frame facts: zzc the smallest frame size, zzj the sample count.
package com.google.android.gms.internal.ads;

public class zzacy {
    public int zzc;
    public long zzj;
}
