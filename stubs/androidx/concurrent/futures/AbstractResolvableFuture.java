// Stand-in for androidx concurrent-futures (its helper types are private there): type only.
package androidx.concurrent.futures;

/**
 * Implements no ListenableFuture here, unlike AndroidX.
 */
public abstract class AbstractResolvableFuture {
}
