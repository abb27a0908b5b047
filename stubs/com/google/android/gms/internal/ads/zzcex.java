// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzcex {
    public com.google.android.gms.ads.internal.util.client.zzv zzax;
    private Context context;

    public zzcex zzD() {
        return this;
    }

    public Context getContext() {
        return context;
    }

    public com.google.android.gms.ads.internal.util.client.zzv zzn() {
        return zzax;
    }

    public void zzak(zzexu loader) {
    }
}
