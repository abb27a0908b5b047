// Stand-in for Google Play services internals (not served, obfuscated): a map field that is mutable while zzb is set.
package com.google.android.gms.internal.measurement;

import java.util.LinkedHashMap;

public final class zzlg extends LinkedHashMap {
    /** The shared empty map; it is never mutable. */
    public static final zzlg zza = new zzlg();

    public boolean zzb;

    /** A mutable copy of this map. */
    public zzlg zzb() {
        zzlg copy = new zzlg();
        copy.putAll(this);
        copy.zzb = true;
        return copy;
    }

    /** Fails unless the map is mutable. */
    public void zze() {
        if (!zzb) {
            throw new UnsupportedOperationException();
        }
    }
}
