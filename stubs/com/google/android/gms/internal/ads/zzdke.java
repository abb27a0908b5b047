// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.internal.ads;

public final class zzdke implements Runnable {
    public zzdke(zzcex webView) {
    }

    @Override
    public void run() {
    }
}
