package app.runtime;

import android.os.Handler;
import android.os.Looper;

/** The main thread's dispatch context: work for the UI goes through a Handler on the main looper. */
public final class MainHandlerContext {
  /**
   * Bound to the main looper, so work posted from any thread runs on the UI thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
}
