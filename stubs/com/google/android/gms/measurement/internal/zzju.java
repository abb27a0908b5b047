// Stand-in for Google Analytics for Firebase internals (not served), named by AdBase$1 lib roles; no app job reaches them.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.common.util.DefaultClock;

public class zzju {
    public Object zzu;

    public DefaultClock zzb() {
        return new DefaultClock();
    }

    public void zza(String origin, String name, Bundle params, boolean a, boolean b, long time) {
    }
}
