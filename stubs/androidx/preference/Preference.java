// Stand-in for androidx preference (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.preference;

import android.content.Context;

public class Preference {
    private Context context;

    /**
     * Always null in this stub, as no constructor sets it; androidx returns the context the
     * preference was built with.
     */
    public Context getContext() {
        return context;
    }

    public interface SummaryProvider<T extends Preference> {
        CharSequence provideSummary(T preference);
    }
}
