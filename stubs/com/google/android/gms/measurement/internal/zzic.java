// Stand-in for Google Analytics for Firebase internals (not served), named by AdBase$1 lib roles; no app job reaches them.
package com.google.android.gms.measurement.internal;

public class zzic {
    public zzgo zzk;

    public static void zza$1(zzgo logs) {
    }
}
