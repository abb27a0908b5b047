// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zzv;

public class zzbw {
    public zzbw(Context context, String version, String url, Object extra, zzv info) {
    }

    public void zzb() {
    }
}
