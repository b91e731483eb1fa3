// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler, a Kotlin CoroutineContext element: only the members this app uses.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineExceptionHandler extends CoroutineContext.Element {
    /** The context key of every handler, as Kotlin's companion object Key appears from Java. */
    Key Key = new Key();

    void handleException(CoroutineContext context, Throwable exception) throws ReflectiveOperationException;

    final class Key implements CoroutineContext.Key<CoroutineExceptionHandler> {
    }
}
