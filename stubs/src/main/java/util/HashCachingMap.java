// Stand-in for Glide's CachedHashCodeArrayMap (renamed): a small indexed map with the members this app calls.
package util;

import java.util.Objects;

/**
 * Keeps keys and values in parallel arrays of four slots, which indexOfKey scans linearly up to
 * count. Unlike Glide's map, which gains entries through put, this stub has no method that stores
 * entries, so its arrays stay filled with null.
 */
public final class HashCachingMap {
    public int count;

    private Object[] keys = new Object[4];

    private Object[] values = new Object[4];

    // 0 means not computed yet.
    private int hash;

    public Object keyAt(int index) {
        return keys[index];
    }

    public Object valueAt(int index) {
        return values[index];
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? values[index] : defaultValue;
    }

    private int indexOfKey(Object key) {
        for (int i = 0; i < count; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** Equal when both hold the same key-value pairs, in any order. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HashCachingMap) || ((HashCachingMap) other).count != count) {
            return false;
        }
        HashCachingMap map = (HashCachingMap) other;
        for (int i = 0; i < count; i++) {
            int index = map.indexOfKey(keys[i]);
            if (index < 0 || !Objects.equals(values[i], map.values[index])) {
                return false;
            }
        }
        return true;
    }

    /** The java.util.Map hash of the entries, kept once computed. */
    @Override
    public int hashCode() {
        if (hash == 0) {
            int sum = 0;
            for (int i = 0; i < count; i++) {
                sum += Objects.hashCode(keys[i]) ^ Objects.hashCode(values[i]);
            }
            hash = sum;
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "" : ", ").append(keys[i]).append('=').append(values[i]);
        }
        return builder.append('}').toString();
    }
}
