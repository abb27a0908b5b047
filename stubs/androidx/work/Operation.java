// Stand-in for androidx.work (work-runtime is not served): an enqueued operation and its success state.
package androidx.work;

public interface Operation {
    Operation$State SUCCESS = new Operation$State();
}
