// Stand-in for Firebase Remote Config (not served): an error with its code.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public final int code;

    public FirebaseRemoteConfigException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
