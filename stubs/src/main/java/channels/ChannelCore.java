// Stand-in for kotlinx-coroutines' AbstractChannel (renamed): only the members this app calls.
package channels;

import kotlinx.coroutines.selects.SelectInstance;

public class ChannelCore {
    public final Queue queue = new Queue();

    /**
     * Always true here, whatever the channel holds.
     */
    public boolean isBufferEmpty() {
        return true;
    }

    public boolean enqueueReceive(ReceiveSelect receive) {
        return true;
    }

    public Object pollSelect(SelectInstance select) {
        return null;
    }

    /** The channel's waiting-node list. */
    public static final class Queue {
        public Object k() {
            return null;
        }
    }
}
