// Stand-in for Google Mobile Ads internals (not served, obfuscated): argument and state checks.
package com.google.android.gms.internal.ads;

public final class zzcw {
    public static void zzd(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void zzf(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
