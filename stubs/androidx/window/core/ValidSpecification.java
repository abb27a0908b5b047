// Stand-in for androidx window (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.window.core;

public class ValidSpecification {
    public final Object value;
    public final int verificationMode;
    public final Logger logger;

    public ValidSpecification(Object value, int verificationMode, Logger logger) {
        this.value = value;
        this.verificationMode = verificationMode;
        this.logger = logger;
    }
}
