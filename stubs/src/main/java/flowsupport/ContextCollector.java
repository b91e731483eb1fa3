// Stand-in for kotlinx-coroutines' SafeCollector (renamed): only the members this app calls.
package flowsupport;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContextCollector implements FlowCollector<Object> {
    public ContextCollector(FlowCollector<Object> collector, CoroutineContext context) {
    }

    public void releaseIntercepted() {
    }
}
