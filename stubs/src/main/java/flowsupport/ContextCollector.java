// Stand-in for kotlinx-coroutines' SafeCollector (renamed): only the members this app calls.
package flowsupport;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.f_2;

public final class ContextCollector implements f_2<Object> {
    public ContextCollector(f_2<Object> collector, CoroutineContext context) {
    }

    public void releaseIntercepted() {
    }
}
