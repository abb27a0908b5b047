// Stand-in for Google Mobile Ads internals (not served, obfuscated): a consumer of one value.
package com.google.android.gms.internal.ads;

public interface zzdb {
    void zza(Object value);
}
