// Stand-in for Play services common internals (not served), named by a StartupRunnable lib role.
package com.google.android.gms.common.api.internal;

public class zabq {
    public void zaI(int cause) {
    }
}
