// Stand-in for Google Mobile Ads internals (not served, obfuscated): shared constants.
package com.google.android.gms.internal.ads;

public final class zzei {
    public static final byte[] zzf = new byte[0];
}
