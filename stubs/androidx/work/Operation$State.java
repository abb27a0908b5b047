// Stand-in for androidx.work (work-runtime is not served): the state of an operation, spelled with `$` by the code.
package androidx.work;

public class Operation$State {
}
