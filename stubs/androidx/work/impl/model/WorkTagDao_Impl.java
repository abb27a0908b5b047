// Stand-in for androidx.work (work-runtime is not served): merged with the dependency table: which work waits on which.
// Nothing here enqueues work, so no work waits on another.
package androidx.work.impl.model;

import java.util.ArrayList;
import java.util.List;

public class WorkTagDao_Impl {
    public List<String> getDependentWorkIds(String id) {
        return new ArrayList<>();
    }
}
