// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public interface zzfvb {
    Iterator zza(zzfvc splitter, CharSequence text);
}
