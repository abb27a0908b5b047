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

    /** Marks the wrapper interrupted; false when there is none. */
    public static boolean interrupt(String id, WorkerWrapper wrapper) {
        if (wrapper == null) {
            return false;
        }
        wrapper.mInterrupted = true;
        return true;
    }

    /** No foreground service runs in this stand-in, so there is nothing to stop. */
    public void stopForegroundService() {
    }
}
