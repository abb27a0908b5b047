// Stand-in for Firebase Analytics (not served): one logged event (name, parameters).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzfn {
    public final String name;
    public final Bundle params;

    public zzfn(zzed recorder, String origin, String name, Bundle params, boolean fromApp) {
        this.name = name;
        this.params = params;
    }
}
