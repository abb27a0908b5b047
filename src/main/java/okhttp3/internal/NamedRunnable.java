/*
 * Runs work in one of two modes, picked by which constructor built the object and stored in
 * classId. The format-string constructor sets mode 0: run renames the current thread to the
 * formatted name while execute runs. The no-argument constructor sets mode 1: run calls
 * runInternal and records success or failure on an OperationImpl it owns. The static cancel walks
 * a work id and everything that depends on it in the work database and marks the unfinished ones
 * cancelled. It then stops any worker the processor holds for that id and tells every scheduler to
 * drop it.
 */
package okhttp3.internal;

import androidx.work.Operation;
import androidx.work.Operation$State$FAILURE;
import androidx.work.WorkInfo$State;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import com.google.android.gms.common.api.internal.zaaw;

import java.util.LinkedList;
import java.util.List;

import okhttp3.CookieJar$1;

/**
 * Runnable whose variant is chosen by {@code classId}: variant 0 runs {@link #execute()} under its
 * own thread name, variant 1 runs {@link #runInternal()} and reports the result to an operation.
 */
public abstract class NamedRunnable implements Runnable {
  /**
   * In mode 0 this holds the formatted thread name, and in mode 1 it holds the OperationImpl. run
   * casts it according to classId.
   */
  public final Object name;
  public final int classId;

  public NamedRunnable(String format, Object[] args) {
    classId = 0;
    this.name = Util.format(format, args);
  }

  public abstract void execute();

  @Override public final void run() {
    switch (classId) {
      case 0:
        // The old name is saved so the finally block can restore it, even when execute throws.
        // Without this, a pooled thread would keep the task's name for later tasks.
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName((String) name);
        try {
          execute();
        } finally {
          Thread.currentThread().setName(oldName);
        }
        break;
      case 1:
        try {
          // Any Throwable from runInternal, Errors included, is caught and stored as a FAILURE
          // state rather than thrown to the caller. SUCCESS is set only when runInternal returns
          // normally.
          runInternal();
          ((OperationImpl) name).setState(Operation.SUCCESS);
        } catch (Throwable throwable) {
          ((OperationImpl) name).setState(new Operation$State$FAILURE(throwable));
        }
        break;
      default:
        {
          // No task is available for this variant; it always fails.
          zaaw target = (zaaw) name;
          target.getClass();
          throw null;
        }
    }
  }

  public NamedRunnable() {
    classId = 1;
    this.name = new OperationImpl(0);
  }

  public abstract void runInternal();

  public abstract void runTask();

  /**
   * Cancel all unfinished work associated with id, including unfinished work dependent on id.
   * @param workManagerImpl WorkManagerImpl
   * @param id              The id to cancel
   */
  public static void cancel(WorkManagerImpl workManagerImpl, String id) {
    WorkDatabase workDatabase = workManagerImpl.mWorkDatabase;
    WorkSpecDao_Impl workSpecDao = workDatabase.workSpecDao();
    WorkTagDao_Impl dependencyDao = workDatabase.dependencyDao();

    // Breadth-first walk over the dependency graph. For example, if B and C depend on A, cancel(A)
    // handles A first and then B and C.
    LinkedList<String> idsToProcess = new LinkedList<>();
    idsToProcess.add(id);
    while (!idsToProcess.isEmpty()) {
      String currentId = idsToProcess.remove();
      WorkInfo$State state = workSpecDao.getState(currentId);
      // Work that has already finished as SUCCEEDED or FAILED keeps its state. Its dependents are
      // still queued on the next line either way.
      if (state != WorkInfo$State.SUCCEEDED && state != WorkInfo$State.FAILED) {
        workSpecDao.setState(WorkInfo$State.CANCELLED, currentId);
      }
      idsToProcess.addAll(dependencyDao.getDependentWorkIds(currentId));
    }

    Processor processor = workManagerImpl.mProcessor;
    // Cancelled-id bookkeeping and removal from the worker maps happen together under the
    // processor's lock.
    synchronized (processor.mLock) {
      CookieJar$1.getLogger().debug(Processor.TAG, String.format("Processor cancelling %s", id));
      processor.mCancelledIds.add(id);
      WorkerWrapper wrapper = (WorkerWrapper) processor.mForegroundWorkMap.remove(id);
      // The foreground result is captured before the fallback lookup reuses wrapper. This way the
      // foreground service is stopped only when the worker came from the foreground map.
      boolean isFgWorker = wrapper != null;
      if (wrapper == null) {
        wrapper = (WorkerWrapper) processor.mEnqueuedWorkMap.remove(id);
      }
      Processor.interrupt(id, wrapper);
      if (isFgWorker) {
        processor.stopForegroundService();
      }
    }

    List<Scheduler> schedulers = (List<Scheduler>) workManagerImpl.mSchedulers;
    // Schedulers are told only about the original id, not the dependents cancelled above.
    for (Scheduler scheduler : schedulers) {
      scheduler.cancel(id);
    }
  }
}
