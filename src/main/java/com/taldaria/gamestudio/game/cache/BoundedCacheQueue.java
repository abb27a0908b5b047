/*
 * ArrayList-backed list capped at a fixed capacity. add and insert drop the item with a debug log
 * once the list is full, and removals return null when it is empty. iterator() hands back one
 * shared QueueIterator rewound on each call, so two walks over the same queue can't run at once.
 */
package com.taldaria.gamestudio.game.cache;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class BoundedCacheQueue implements CacheableQueue {

    protected int capacity;
    protected QueueIterator iterator = null;
    protected ArrayList items = null;

    public BoundedCacheQueue(int capacity) {
        super();
        this.capacity = capacity;
        this.items = new ArrayList(capacity);
        this.iterator = new QueueIterator(this);
    }

    @Override
    public final int size() {
        return items.size();
    }

    public final Iterator iterator() {
        iterator.reset();
        return iterator;
    }

    @Override
    public final Object get(int index) {
        return items.get(index);
    }

    public final void insert(int index, Object o) {
        // Rejects indexes of capacity or above, and any insert into a full queue.
        if (index > capacity - 1 || items.size() > capacity - 1) {
            Log.d("ICacheableQueue.append", "memory leak[" + o + "]");
            return;
        }
        items.add(index, o);
    }

    public final void add(Object o) {
        if (items.size() > capacity - 1) {
            Log.d("ICacheableQueue.append", "memory leak[" + o + "]");
            return;
        }
        items.add(o);
    }

    public final Object removeLast() {
        if (items.size() == 0) {
            return null;
        }
        return items.remove(items.size() - 1);
    }

    @Override
    public final Object removeAt(int index) {
        if (items.size() == 0) {
            return null;
        }
        // On a non-empty queue, an index outside the list still throws from ArrayList.
        return items.remove(index);
    }

    public final boolean isFull() {
        return items.size() >= capacity;
    }

    public final void clear() {
        items.clear();
    }

    public final void toArray(Object[] array) {
        items.toArray(array);
    }

    /**
     * Copies under the caller's lock so the snapshot and the count agree. arrayBuffer must hold at
     * least size() items for them to land in it, and when it is longer, the slot right after the
     * last item is set to null. The returned count tells the reader how many slots are valid.
     */
    public static int copyToArray(BoundedCacheQueue queue, Object[] arrayBuffer, Object syncRoot) {
        int count = 0;
        synchronized (syncRoot) {
            count = queue.size();
            if (count > 0) {
                queue.toArray(arrayBuffer);
            }
        }
        return count;
    }
}
