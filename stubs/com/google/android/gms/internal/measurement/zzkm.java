// Stand-in for Google Play services internals (not served, obfuscated): a list that can be made immutable.
package com.google.android.gms.internal.measurement;

public interface zzkm {
    void zzb();
}
