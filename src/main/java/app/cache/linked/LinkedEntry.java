/*
 * An immutable key-value pair that also carries prev and next links, so entries can be chained
 * into a doubly linked list while being handed out as Map.Entry.
 */
package app.cache.linked;

import java.util.Map;

public final class LinkedEntry<K, V> implements Map.Entry<K, V> {

    public final K key;
    public final V value;

    /**
     * The constructor leaves both links null; they are assigned from outside when the entry is
     * placed in a list.
     */
    public LinkedEntry<K, V> prev;
    public LinkedEntry<K, V> next;

    public LinkedEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LinkedEntry)) {
            return false;
        }

        LinkedEntry<?, ?> e = (LinkedEntry<?, ?>) o;
        // Key and value are dereferenced here and in hashCode, so neither may be null when these
        // are called.
        return key.equals(e.key) && value.equals(e.value);
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public V setValue(V value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
