/*
 * Coroutine exception handler registered under CoroutineExceptionHandler.Key. handleException
 * finds Thread's getUncaughtExceptionPreHandler by reflection on first use and caches the result
 * in _preHandler. It then calls that method and passes the exception, with the current thread, to
 * the handler it returns. When the method is absent, is not public and static, or returns
 * something that is not an UncaughtExceptionHandler, the exception is dropped.
 */
package app.runtime;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** On API 26 and 27, forwards exceptions to the thread's uncaught exception pre-handler, looked up once by reflection. */
public final class SafeExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  // Holds this instance until the reflective lookup has run, then the found method or null.
  private volatile Object _preHandler = this;

  public SafeExceptionHandler() {
    super(CoroutineExceptionHandler.Key);
  }

  @Override
  public final void handleException(final CoroutineContext context, final Throwable exception)
      throws IllegalAccessException, InvocationTargetException {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      Object cached = this._preHandler;
      Method preHandlerGetter;
      // A field that still holds this means no lookup has run; a null cached by a failed lookup is
      // reused too, so the lookup is never retried.
      if (cached != this) {
        preHandlerGetter = (Method) cached;
      } else {
        try {
          preHandlerGetter = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
          // A method that is not both public and static counts as absent, since it is called with
          // a null receiver.
          if (!Modifier.isPublic(preHandlerGetter.getModifiers()) || !Modifier.isStatic(preHandlerGetter.getModifiers())) {
            preHandlerGetter = null;
          }
        } catch (Throwable lookupError) {
          preHandlerGetter = null;
        }

        // Concurrent first calls may each do the lookup, but they store equal results, and
        // volatile makes the value visible to other threads.
        this._preHandler = preHandlerGetter;
      }

      final Object preHandler;
      if (preHandlerGetter != null) {
        // Static call with a null receiver; failures inside invoke propagate as the declared
        // exceptions.
        preHandler = preHandlerGetter.invoke(null);
      } else {
        preHandler = null;
      }

      final Thread.UncaughtExceptionHandler handler;
      // instanceof also rejects null, so a null pre-handler skips forwarding.
      if (preHandler instanceof Thread.UncaughtExceptionHandler) {
        handler = (Thread.UncaughtExceptionHandler) preHandler;
      } else {
        handler = null;
      }

      if (handler != null) {
        handler.uncaughtException(Thread.currentThread(), exception);
      }
    }

  }
}
