// Stand-in for androidx concurrent-futures (a private nested type there, spelled with `$` by the code): type only.
package androidx.concurrent.futures;

/**
 * Holds nothing; AndroidX's Listener keeps a task, an executor and a next link.
 */
public final class AbstractResolvableFuture$Listener {
}
