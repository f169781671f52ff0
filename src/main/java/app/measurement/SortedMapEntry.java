/*
 * Mutable map entry owned by a SortedEntryMap and ordered by its key through compareTo. equals and
 * hashCode follow the Map.Entry rules: null-safe key and value comparison against any Map.Entry,
 * and key hash XOR value hash. Entries can therefore equal entries from other maps. setValue calls
 * owner.checkMutable before replacing the value.
 */
package app.measurement;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final SortedEntryMap owner;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(SortedEntryMap map, Comparable comparable, Object obj) {
        this.owner = map;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        // Casts the argument to SortedMapEntry, so a foreign object throws ClassCastException and
        // a null key throws NullPointerException.
        return this.key.compareTo(((SortedMapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable comparable = this.key;
        Object key2 = entry.getKey();
        // Nulls match only nulls, e.g. an entry with a null key and value equals any entry whose
        // key and value are both null.
        if (comparable == null ? key2 == null : comparable.equals(key2)) {
            Object value2 = entry.getValue();
            if (this.value == null ? value2 == null : this.value.equals(value2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int i = 0;
        // Each null side counts as 0, e.g. key hash 6 and value hash 3 give 6 ^ 3 = 5.
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final Object setValue(Object obj) {
        this.owner.checkMutable();
        // The owner's check runs before the old value is captured and replaced.
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        // Capacity is exact, e.g. key "a" and value "1" give 1 + 1 + 1 = 3 characters for "a=1".
        StringBuilder sb = new StringBuilder(valueOf.length() + 1 + valueOf2.length());
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        return sb.toString();
    }
}
