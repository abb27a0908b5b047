// Stand-in for Google Analytics for Firebase internals (not served), named by AdBase$1 lib roles; no app job reaches them.
package com.google.android.gms.measurement.internal;

public class zzht {
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzs = {1, 2, 3, 4, 5};
}
