// Stand-in for androidx datastore (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.datastore.core;

public class SingleProcessDataStore$readAndInit$api$1 {
    public Object updateData(Object transform) {
        return null;
    }
}
