// Stand-in for Firebase Remote Config (not served): real-time update listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    default void onUpdate(ConfigUpdate configUpdate) {
    }

    void onError(FirebaseRemoteConfigException error);
}
