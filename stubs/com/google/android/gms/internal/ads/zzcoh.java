// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.internal.ads;

public class zzcoh {
    public zzcoh(zzcog ad, zzexu loader, Object a, Object b) {
    }
}
