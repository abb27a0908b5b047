// Stand-in for Google Analytics for Firebase internals (not served), named by AdBase$1 lib roles; no app job reaches them.
package com.google.android.gms.measurement.internal;

public class zzgq {
    public void zza(String message) {
    }

    public void zza(String message, Object arg) {
    }

    public void zza(String message, Object arg1, Object arg2) {
    }

    public void zza(String message, Object arg1, Object arg2, Object arg3) {
    }
}
