package app.collections;

/**
 * Told by WeakLinkedMap about an entry it is about to unlink, while the entry's links are still
 * intact.
 */
public interface RemovalAware {
  /**
   * The links are still intact during this call, so next and previous may be read.
   */
  void onEntryRemoved(LinkedEntry entry);
}
