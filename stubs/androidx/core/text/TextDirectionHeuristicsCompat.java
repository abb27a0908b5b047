// Stand-in for androidx core (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.core.text;

public class TextDirectionHeuristicsCompat {
    public interface TextDirectionAlgorithm {
        int checkRtl(CharSequence cs, int start, int count);
    }
}
