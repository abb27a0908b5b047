// Stand-in for androidx.work (work-runtime is not served): the work manager's parts.
package androidx.work.impl;

import java.util.ArrayList;
import java.util.List;

public class WorkManagerImpl {
    public final WorkDatabase mWorkDatabase = new WorkDatabase();
    public final Processor mProcessor = new Processor();
    public final List<Scheduler> mSchedulers = new ArrayList<>();
}
