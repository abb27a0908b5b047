// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class zzbxp {
    public static final Set<Object> zzc = Collections.synchronizedSet(new HashSet<>());
}
