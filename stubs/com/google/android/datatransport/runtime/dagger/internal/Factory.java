// Stand-in for Google's datatransport runtime (not served): a provider of one value.
package com.google.android.datatransport.runtime.dagger.internal;

public interface Factory {
    Object get();
}
