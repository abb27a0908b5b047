// Stand-in for androidx.work (work-runtime is not served): runs work and tracks what is cancelled.
package androidx.work.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Processor {
    public static final String TAG = "WM-Processor";

    public final Object mLock = new Object();
    public final Set<String> mCancelledIds = new HashSet<>();
    public final Map<String, WorkerWrapper> mForegroundWorkMap = new HashMap<>();
    public final Map<String, WorkerWrapper> mEnqueuedWorkMap = new HashMap<>();

    /** False when there is no wrapper; no work runs in this stand-in, so there is nothing more to stop. */
    public static boolean interrupt(String id, WorkerWrapper wrapper) {
        // androidx also calls the wrapper's interrupt() before returning true.
        return wrapper != null;
    }

    /** No foreground service runs in this stand-in, so there is nothing to stop. */
    public void stopForegroundService() {
    }
}
