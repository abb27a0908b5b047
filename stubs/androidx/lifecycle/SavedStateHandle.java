// Stand-in for androidx lifecycle-viewmodel-savedstate (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class SavedStateHandle {
    private final Map<String, Object> values = new HashMap<>();

    public SavedStateHandle() {
    }

    public SavedStateHandle(Map<String, Object> initialState) {
        values.putAll(initialState);
    }
}
