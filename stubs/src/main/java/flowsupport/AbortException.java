// Stand-in for kotlinx-coroutines' AbortFlowException (renamed): only the members this app reads.
package flowsupport;

import java.util.concurrent.CancellationException;

public final class AbortException extends CancellationException {
    public final Object owner;

    public AbortException(Object owner) {
        this.owner = owner;
    }
}
