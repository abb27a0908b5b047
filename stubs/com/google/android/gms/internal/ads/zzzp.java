// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.internal.ads;

import android.view.Surface;

public class zzzp {
    public Surface zzq;
    public zzabb zzg;
    public boolean zzt;

    public void zzaR(int a, int b) {
    }
}
