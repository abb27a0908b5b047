// Stand-in for Google's datatransport runtime (not served): a clock; kind 0 stands for uptime, any other kind wall time.
package com.google.android.datatransport.runtime.time;

public final class UptimeClock {
    public UptimeClock(int kind) {
    }
}
