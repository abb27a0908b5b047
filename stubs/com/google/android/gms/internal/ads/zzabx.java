// Stand-in for Google Mobile Ads internals (not served, obfuscated): a seeker that searches a stream for a timestamp.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface zzabx {
    zzabw zza(zzacc input, long timeUs) throws IOException;

    void zzb();
}
