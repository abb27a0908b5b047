// Stand-in for Guava's ListenableFuture (same shape as the real interface; only a cast in an AdBase$1 lib role uses it).
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
