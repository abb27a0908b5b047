// Stand-in for androidx.work (work-runtime is not served): the state of one piece of work, spelled with `$` by the code.
package androidx.work;

/**
 * Only three states in this stub; androidx also has ENQUEUED, RUNNING and BLOCKED.
 */
public enum WorkInfo$State {
    SUCCEEDED, FAILED, CANCELLED
}
