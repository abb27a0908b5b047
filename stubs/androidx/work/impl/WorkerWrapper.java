// Stand-in for androidx.work (work-runtime is not served): one running piece of work (it must hold no anonymous class: WorkerWrapper$1 is taken).
package androidx.work.impl;

public class WorkerWrapper {
}
