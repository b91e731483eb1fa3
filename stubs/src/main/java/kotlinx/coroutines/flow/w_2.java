// Stand-in for a renamed kotlinx-coroutines collector that wraps another: only the members this app calls.
package kotlinx.coroutines.flow;

import kotlin.jvm.internal.v;

public final class w_2 implements FlowCollector<Object> {
    public w_2(v ref, FlowCollector<Object> collector) {
    }
}
