// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class zzfla {
    public final Map<String, Object> zzd = new HashMap<>();

    public static void zze(zzfla service, String sessionId) {
    }
}
