// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler (with the app's own context type): only the members this app overrides.
package kotlinx.coroutines;

import contexts.ElementContext;

public interface CoroutineExceptionHandler {
    void handleException(ElementContext context, Throwable exception) throws ReflectiveOperationException;
}
