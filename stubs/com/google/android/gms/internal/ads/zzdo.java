// Stand-in for Google Mobile Ads internals (not served, obfuscated): the SDK's log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzdo {
    public static void zzf(String tag, String message) {
        Log.w(tag, message);
    }
}
