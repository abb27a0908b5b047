// Stand-in for androidx window (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.window.core;

public interface Logger {
}
