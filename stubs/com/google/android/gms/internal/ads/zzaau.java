// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.internal.ads;

import android.view.Surface;

public final class zzaau implements Runnable {
    public zzaau(zzabb dispatcher, Surface surface, long time) {
    }

    @Override
    public void run() {
    }
}
