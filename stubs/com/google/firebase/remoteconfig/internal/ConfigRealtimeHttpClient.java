// Stand-in for Firebase Remote Config (not served): the real-time client members named.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public class ConfigRealtimeHttpClient {
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};
    public boolean isRealtimeDisabled;

    /**
     * Empty, unlike Firebase, which passes the error to each listener's onError.
     */
    public void propagateErrors(FirebaseRemoteConfigException error) {
    }
}
