// Stand-in for androidx.work (work-runtime is not served): a scheduler that can drop work.
package androidx.work.impl;

public interface Scheduler {
    void cancel(String workSpecId);
}
