// Stand-in for androidx.collection (its size is read as a field here, which the served jar lacks): a small key-value map.
package androidx.collection;

import java.util.LinkedHashMap;

public class SimpleArrayMap<K, V> {
    final LinkedHashMap<K, V> entries = new LinkedHashMap<>();
    /**
     * A public field here, updated on each change; AndroidX gives the count only through size().
     */
    public int size;

    public V get(Object key) {
        return entries.get(key);
    }

    public V put(K key, V value) {
        V old = entries.put(key, value);
        size = entries.size();
        return old;
    }

    public V remove(Object key) {
        V old = entries.remove(key);
        size = entries.size();
        return old;
    }

    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        entries.clear();
        size = 0;
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
