// Stand-in for Google Analytics for Firebase internals (not served), named by AdBase$1 lib roles; no app job reaches them.
package com.google.android.gms.measurement.internal;

public class zzhm {
    private final zzgo logs = new zzgo();

    public zzgo zzj() {
        return logs;
    }
}
