/*
 * Index-based iterator over a CacheableQueue. It re-reads the size on each hasNext, so removals
 * made through it keep the walk in step.
 */
package com.taldaria.gamestudio.game.cache;

import java.util.Iterator;

public final class QueueIterator implements Iterator {

    protected CacheableQueue queue;
    protected int index = 0;
    protected int lastReturned = -1;

    public QueueIterator(CacheableQueue queue) {
        super();
        this.queue = queue;
    }

    @Override
    public final boolean hasNext() {
        return index < queue.size();
    }

    @Override
    public final Object next() {
        Object r = queue.get(index);
        lastReturned = index;
        index++;
        return r;
    }

    @Override
    public final void remove() {
        if (lastReturned == -1) {
            throw new java.lang.IllegalStateException();
        }
        queue.removeAt(lastReturned);
        // Steps back so the next call returns the element that slid into the removed slot. Over
        // [a,b,c], next() gives a, remove() leaves [b,c] with index 0, and next() then gives b.
        if (lastReturned < index) {
            index--;
        }
        lastReturned = -1;
    }

    public final void reset() {
        index = 0;
        lastReturned = -1;
    }
}
