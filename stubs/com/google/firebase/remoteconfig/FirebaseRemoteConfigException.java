// Stand-in for Firebase Remote Config (not served): an error with its code. No server is reached,
// so none is ever raised.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public int code;

    /**
     * An int here, while Firebase returns a Code enum.
     */
    public int getCode() {
        return code;
    }
}
