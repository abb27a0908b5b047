// Stand-in for Google Analytics for Firebase internals (not served), named by AdBase$1 lib roles; no app job reaches them.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzv {
    void zza(zzs level, String message, List args, boolean isPrimary, boolean isSecondary);
}
