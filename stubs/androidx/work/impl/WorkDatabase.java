// Stand-in for androidx.work (work-runtime is not served): the work database's data access objects.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

public class WorkDatabase {
    private final WorkSpecDao_Impl workSpecDao = new WorkSpecDao_Impl();
    private final WorkTagDao_Impl dependencyDao = new WorkTagDao_Impl();

    public WorkSpecDao_Impl workSpecDao() {
        return workSpecDao;
    }

    public WorkTagDao_Impl dependencyDao() {
        return dependencyDao;
    }
}
