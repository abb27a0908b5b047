/*
 * An item returns itself to the pool that last handed it out; Pool.obtain sets owner.
 */
package engine.core.util.memory.pool;

/**
 * An item that knows the pool it came from; release hands it back there.
 */
public abstract class PooledObject
{
  Pool owner;

  public final void release()
  {
    // An item never obtained from a pool has no owner, so release does nothing.
    if (owner != null)
      owner.recycle(this);
  }

  /** Runs as the item goes back to its pool. */
  public void onRecycle()
  {
  }
}
