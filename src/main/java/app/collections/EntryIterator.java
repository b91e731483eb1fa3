package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a WeakLinkedMap's entries from start to end, both included; kind 0 follows next links,
 * any other kind follows previous links. The end is fixed when the iterator is made, so entries
 * linked in after it are not visited. A removal notice keeps the walk on live entries.
 */
public final class EntryIterator implements Iterator, RemovalAware {
  public final int kind;

  public LinkedEntry nextEntry;

  public LinkedEntry end;

  public EntryIterator(final LinkedEntry start, final LinkedEntry end, final int kind) {
    this.nextEntry = start;
    this.end = end;
    this.kind = kind;
  }

  private LinkedEntry forward(final LinkedEntry entry) {
    return this.kind == 0 ? entry.next : entry.previous;
  }

  private LinkedEntry backward(final LinkedEntry entry) {
    return this.kind == 0 ? entry.previous : entry.next;
  }

  @Override
  public boolean hasNext() {
    return this.nextEntry != null;
  }

  @Override
  public Object next() {
    final LinkedEntry entry = this.nextEntry;
    if (entry == null) {
      throw new NoSuchElementException();
    }
    // Reaching end sets nextEntry to null, so hasNext turns false even when links continue past
    // end.
    this.nextEntry = (entry == this.end) ? null : forward(entry);
    return entry;
  }

  /**
   * Called before the entry is unlinked. Removing the end moves the end one step back; removing
   * the entry due next moves on to the one after it, or ends the walk when it was the end.
   */
  @Override
  public void onEntryRemoved(final LinkedEntry entry) {
    // nextEntry is moved first, so the end check below can see whether the walk has just ended.
    if (entry == this.nextEntry) {
      this.nextEntry = (entry == this.end) ? null : forward(entry);
    }
    if (entry == this.end) {
      // When the walk has ended, end is cleared; otherwise it steps one entry back toward the
      // start.
      this.end = (this.nextEntry == null) ? null : backward(entry);
    }
  }
}
