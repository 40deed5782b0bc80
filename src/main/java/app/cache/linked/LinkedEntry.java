package app.cache.linked;

import java.util.Map;

public final class LinkedEntry<K, V> implements Map.Entry {

    public final K key;
    public final V value;

    public LinkedEntry prev;
    public LinkedEntry next;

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

        LinkedEntry e = (LinkedEntry) o;
        return key.equals(e.key) && value.equals(e.value);
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public Object setValue(Object object) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
