/*
 * Holds option values in a HashCachingMap keyed by Option. get returns the stored value for an
 * option, or that option's default when none is stored. updateDigest passes each stored entry
 * through its option's KeyUpdater, and equality and hashing come from the map.
 */
package app.imageoptions;

import java.security.MessageDigest;

import util.HashCachingMap;

public final class Options implements CacheKey {
    public final HashCachingMap values = new HashCachingMap();

    public final void updateDigest(MessageDigest messageDigest) {
        // Walks the entries by index in the map's own order; only options actually stored reach
        // the digest, never defaults.
        for (int index = 0; index < this.values.count; ++index) {
            final Option option = (Option) this.values.keyAt(index);
            final Object value = this.values.valueAt(index);
            final KeyUpdater updater = option.updater;
            // Key bytes are encoded once per Option and reused on every later digest.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(CacheKey.CHARSET);
            }

            updater.update(option.cachedKeyBytes, value, messageDigest);
        }

    }

    public final Object get(Option option) {
        // containsKey is checked first, so an option stored with a null value returns null rather
        // than its default.
        if (this.values.containsKey(option)) {
            return this.values.getOrDefault(option, null);
        } else {
            return option.value;
        }
    }

    public final boolean equals(Object other) {
        if (other instanceof Options) {
            Options options = (Options) other;
            return this.values.equals(options.values);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("Options{values=");
        builder.append(this.values);
        builder.append('}');
        return builder.toString();
    }
}
