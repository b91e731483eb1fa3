/*
 * Keeps entries in a doubly linked list with head, tail and a size count, and finds them by a
 * linear scan of keys. Each call to iterator registers the new EntryIterator as a weak key in
 * iterators, so removeEntry can notify every iterator still reachable before it unlinks an entry,
 * and iterators no longer referenced drop out once collected. equals, hashCode and toString all
 * walk the list through iterator, so each of them registers an iterator as well.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakLinkedMap implements Iterable {
  public LinkedEntry head;

  public final WeakHashMap iterators;

  public int size;

  public LinkedEntry tail;

  public WeakLinkedMap() {
    super();
    this.iterators = new WeakHashMap();
    this.size = 0;
  }

  /**
   * Scans from head and returns the first entry whose key equals the argument, or null; entry keys
   * must be non-null.
   */
  public LinkedEntry findEntry(final Object key) {
    for (LinkedEntry entry = this.head; entry != null; entry = entry.next) {
      if (entry.key.equals(key)) {
        return entry;
      }
    }

    return null;
  }

  public Object removeEntry(final Object key) {
    final LinkedEntry entry = this.findEntry(key);
    if (entry == null) {
      return null;
    } else {
      --this.size;
      // Live iterators are told first so they can step past the removed entry.
      if (!this.iterators.isEmpty()) {
        final Iterator iteratorKeys = this.iterators.keySet().iterator();

        while(iteratorKeys.hasNext()) {
          ((RemovalAware)iteratorKeys.next()).onEntryRemoved(entry);
        }
      }

      // Unlinks in two halves: the predecessor, or head when there is none, skips to the
      // successor, then the successor, or tail, points back. Removing the only entry sets both
      // head and tail to null.
      final LinkedEntry previous = entry.previous;
      if (previous != null) {
        previous.next = entry.next;
      } else {
        this.head = entry.next;
      }

      final LinkedEntry next = entry.next;
      if (next != null) {
        next.previous = previous;
      } else {
        this.tail = previous;
      }

      // Clearing the removed entry's own links stops it from still reaching into the list.
      entry.next = null;
      entry.previous = null;
      return entry.value;
    }
  }

  public final boolean equals(final Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof WeakLinkedMap)) {
      return false;
    } else {
      final WeakLinkedMap map = (WeakLinkedMap)other;
      // Different sizes are unequal without a walk; otherwise entries are compared pairwise in
      // order, so the same pairs in another order are unequal.
      if (this.size != map.size) {
        return false;
      } else {
        final Iterator ownIterator = this.iterator();
        final Iterator otherIterator = map.iterator();

        while(ownIterator.hasNext() && otherIterator.hasNext()) {
          final Map.Entry ownEntry = (Map.Entry)ownIterator.next();
          final Object otherEntry = otherIterator.next();
          // Passes when both entries are null or when the own entry equals the other one; a null
          // own entry against a non-null other entry fails.
          if ((ownEntry != null || otherEntry == null) && (ownEntry == null || ownEntry.equals(otherEntry))) {
            continue;
          }

          return false;
        }

        // Equal only when both walks run out at the same time.
        return !ownIterator.hasNext() && !otherIterator.hasNext();
      }
    }
  }

  public final int hashCode() {
    final Iterator entries = this.iterator();

    int hash;
    // Sums the entry hashes, so the result does not depend on order and any overflow just wraps.
    for(hash = 0; entries.hasNext(); hash += ((Map.Entry)entries.next()).hashCode()) {
    }

    return hash;
  }

  public final Iterator iterator() {
    // The iterator starts at head with position 0 and also receives tail. The Boolean stored with
    // it is never read: removeEntry only uses the map's key set.
    final EntryIterator entryIterator = new EntryIterator(this.head, this.tail, 0);
    this.iterators.put(entryIterator, Boolean.FALSE);
    return entryIterator;
  }

  public final String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("[");
    final Iterator entries = this.iterator();

    while(entries.hasNext()) {
      builder.append(((Map.Entry)entries.next()).toString());
      if (entries.hasNext()) {
        builder.append(", ");
      }
    }

    builder.append("]");
    return builder.toString();
  }
}
