// Stand-in for androidx.work (work-runtime is not served): a failed operation, spelled with `$` by the code.
package androidx.work;

public final class Operation$State$FAILURE extends Operation$State {
    /**
     * Keeps no throwable in this stub; androidx's FAILURE stores it for getThrowable().
     */
    public Operation$State$FAILURE(Throwable throwable) {
    }
}
