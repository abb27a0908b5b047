// Stand-in for androidx.collection (its size is read as a field here, which the served jar lacks): the map form of SimpleArrayMap.
package androidx.collection;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    @Override
    public boolean containsValue(Object value) {
        return entries.containsValue(value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        entries.putAll(map);
        size = entries.size();
    }

    @Override
    public Set<K> keySet() {
        // Read-only here, unlike AndroidX's ArrayMap views, which allow removal.
        return Collections.unmodifiableSet(entries.keySet());
    }

    @Override
    public Collection<V> values() {
        return Collections.unmodifiableCollection(entries.values());
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return Collections.unmodifiableSet(entries.entrySet());
    }
}
