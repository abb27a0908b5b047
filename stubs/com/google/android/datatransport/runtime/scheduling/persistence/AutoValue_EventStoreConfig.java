// Stand-in for Google's datatransport runtime (not served): the event store's limits.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class AutoValue_EventStoreConfig {
    public static final AutoValue_EventStoreConfig DEFAULT = new AutoValue_EventStoreConfig();
}
