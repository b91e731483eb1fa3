/*
 * Holds one key/value pair whose key and value are fixed at construction, plus next and previous
 * links that an owning list rewires. Equality and hashing combine key and value, and setValue
 * always throws, so only the links of an entry ever change.
 */
package app.collections;

import java.util.Map;

// A linked-list entry stores one immutable key/value pair and direct neighbors for ordered access.
public final class LinkedEntry implements Map.Entry {
  public final Object key;

  public final Object value;

  public LinkedEntry next;

  public LinkedEntry previous;

  public LinkedEntry(final Object key, final Object value) {
    super();
    this.key = key;
    this.value = value;
  }

  @Override
  public final boolean equals(final Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof LinkedEntry)) {
      return false;
    } else {
      final LinkedEntry entry = (LinkedEntry)other;
      // Key and value must both be non-null here, or this throws NullPointerException. Only
      // another LinkedEntry can compare equal, not some other Map.Entry type.
      return this.key.equals(entry.key) && this.value.equals(entry.value);
    }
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
    // XOR of the two hashes, the Map.Entry formula, so equal entries hash alike; for example
    // hashes 6 and 3 give 5. A null key or value throws here too.
    return this.key.hashCode() ^ this.value.hashCode();
  }

  @Override
  public final Object setValue(final Object value) {
    throw new UnsupportedOperationException("An entry modification is not supported");
  }

  public final String toString() {
    final StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(this.key).append("=").append(this.value);
    return stringBuilder.toString();
  }
}
