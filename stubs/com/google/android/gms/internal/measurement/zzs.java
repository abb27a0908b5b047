// Stand-in for Google Analytics for Firebase internals (not served), named by AdBase$1 lib roles; no app job reaches them.
package com.google.android.gms.internal.measurement;

public enum zzs {
    DEBUG, ERROR, WARN, INFO, VERBOSE
}
