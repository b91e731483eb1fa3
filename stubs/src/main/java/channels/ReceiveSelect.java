// Stand-in for kotlinx-coroutines' channel ReceiveSelect node (renamed): only the members this app calls.
package channels;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.flow.k_2;
import kotlinx.coroutines.selects.SelectInstance;

public final class ReceiveSelect implements DisposableHandle {
    public ReceiveSelect(ChannelCore channel, SelectInstance select, k_2 block) {
    }

    @Override
    public void dispose() {
    }
}
