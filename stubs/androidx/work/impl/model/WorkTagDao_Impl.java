// Stand-in for androidx.work (work-runtime is not served): merged with the dependency table: which work waits on which.
package androidx.work.impl.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkTagDao_Impl {
    /** The ids of the work that waits on each id. */
    public final Map<String, List<String>> dependents = new HashMap<>();

    public List<String> getDependentWorkIds(String id) {
        return new ArrayList<>(dependents.getOrDefault(id, new ArrayList<>()));
    }
}
