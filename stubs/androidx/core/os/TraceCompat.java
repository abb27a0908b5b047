// Stand-in for androidx core (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package androidx.core.os;

public class TraceCompat {
    /**
     * Does nothing in this stub, unlike androidx, which opens a trace section through
     * android.os.Trace.
     */
    public static void beginSection(String name) {
    }

    public static void endSection() {
    }
}
