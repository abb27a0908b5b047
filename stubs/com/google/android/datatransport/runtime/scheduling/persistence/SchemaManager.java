// Stand-in for Google's datatransport runtime (not served): the event store's schema version.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class SchemaManager {
    public static final int SCHEMA_VERSION = 1;
}
