// Stand-in for Play services common (not served): the wall clock.
package com.google.android.gms.common.util;

public class DefaultClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
