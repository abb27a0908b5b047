/*
 * A synchronized free list. obtain pops the most recently recycled item, or calls createItem when
 * the list is empty, and tags PooledObject items with this pool so that release can find it.
 * recycle clears them through onRecycle and pushes them back.
 */
package engine.core.util.memory.pool;

import java.util.ArrayList;

/**
 * Keeps up to capacity free items. obtain hands back a free item, or a new one from createItem;
 * recycle takes an item back.
 */
public abstract class Pool
{
  private final ArrayList free;
  private final int capacity;

  public Pool(int capacity)
  {
    this.capacity = capacity;
    this.free = new ArrayList(capacity);
  }

  public abstract Object createItem();

  public final synchronized Object obtain()
  {
    // Taking the last element keeps the pop cheap and makes the list last-in, first-out.
    Object item = free.isEmpty() ? createItem() : free.remove(free.size() - 1);
    if (item instanceof PooledObject)
      ((PooledObject) item).owner = this;
    return item;
  }

  /** Items past capacity are dropped. */
  public final synchronized void recycle(Object item)
  {
    if (item instanceof PooledObject)
      ((PooledObject) item).onRecycle();
    if (free.size() < capacity)
      free.add(item);
  }
}
