// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzdbj {
    private final List<Object> listeners = new ArrayList<>();

    public void zzq(zzdbi call) {
        for (Object listener : listeners) {
            call.zza(listener);
        }
    }
}
