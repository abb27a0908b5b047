// Stand-in for Firebase Analytics (not served): the event recorder: logs and keeps each event.
package com.google.android.gms.internal.measurement;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class zzed {
    public final List<zzfn> events = new ArrayList<>();

    public void zza(zzfn event) {
        events.add(event);
        Log.i("FA", "Logging event: " + event.name + " " + event.params);
    }
}
