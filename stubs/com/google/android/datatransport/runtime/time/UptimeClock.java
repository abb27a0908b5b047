// Stand-in for Google's datatransport runtime (not served): a clock; kind 0 reads uptime, any other kind wall time.
package com.google.android.datatransport.runtime.time;

import android.os.SystemClock;

public final class UptimeClock {
    public final int kind;

    public UptimeClock(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return kind == 0 ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
