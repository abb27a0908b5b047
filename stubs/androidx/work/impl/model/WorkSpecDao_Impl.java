// Stand-in for androidx.work (work-runtime is not served): the states of work, by id.
package androidx.work.impl.model;

import androidx.work.WorkInfo$State;

import java.util.HashMap;
import java.util.Map;

public class WorkSpecDao_Impl {
    private final Map<String, WorkInfo$State> states = new HashMap<>();

    public WorkInfo$State getState(String id) {
        return states.get(id);
    }

    /**
     * Counts every id it is given; androidx counts only the rows it updated.
     */
    public int setState(WorkInfo$State state, String... ids) {
        for (String id : ids) {
            states.put(id, state);
        }
        return ids.length;
    }
}
