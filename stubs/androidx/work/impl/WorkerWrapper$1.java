// Stand-in for a merged library runnable (Google Play services' lifecycle fragment, under an androidx.work name):
// brings a late-added LifecycleCallback up to the lifecycle stage its StatusLine registry has reached.
package androidx.work.impl;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import okhttp3.internal.http.StatusLine;

public final class WorkerWrapper$1 implements Runnable {
    private final Object registry;
    private final LifecycleCallback callback;
    private final String tag;

    public WorkerWrapper$1(int id, Object registry, LifecycleCallback callback, String tag) {
        this.registry = registry;
        this.callback = callback;
        this.tag = tag;
    }

    /** Stages: 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed. */
    @Override
    public void run() {
        StatusLine line = (StatusLine) registry;
        if (line.code > 0) {
            Bundle saved = (Bundle) line.message;
            callback.onCreate(saved != null ? saved.getBundle(tag) : null);
        }
        if (line.code >= 2) {
            callback.onStart();
        }
        if (line.code >= 3) {
            callback.onResume();
        }
        if (line.code >= 4) {
            callback.onStop();
        }
        if (line.code >= 5) {
            callback.onDestroy();
        }
    }
}
