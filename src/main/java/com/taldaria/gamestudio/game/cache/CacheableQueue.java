/*
 * Minimal indexed access that QueueIterator needs to walk and remove items.
 */
package com.taldaria.gamestudio.game.cache;

public interface CacheableQueue {

    public int size();

    public Object get(int index);

    public Object removeAt(int index);
}
