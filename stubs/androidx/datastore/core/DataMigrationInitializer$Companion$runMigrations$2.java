// Stand-in for androidx datastore (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.datastore.core;

import java.util.List;

public class DataMigrationInitializer$Companion$runMigrations$2 {
    public DataMigrationInitializer$Companion$runMigrations$2(List migrations, List cleanUps, Object continuation) {
    }
}
