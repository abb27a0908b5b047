// Stand-in for Google Play services internals (not served, obfuscated): a Handler on the given looper.
package com.google.android.gms.internal.common;

import android.os.Handler;
import android.os.Looper;

public class zzh extends Handler {
    public zzh(Looper looper) {
        super(looper);
    }
}
