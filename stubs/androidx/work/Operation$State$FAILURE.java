// Stand-in for androidx.work (work-runtime is not served): a failed operation and its cause, spelled with `$` by the code.
package androidx.work;

public final class Operation$State$FAILURE extends Operation$State {
    public final Throwable mThrowable;

    public Operation$State$FAILURE(Throwable throwable) {
        this.mThrowable = throwable;
    }
}
