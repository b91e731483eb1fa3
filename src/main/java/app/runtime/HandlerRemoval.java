package app.runtime;

import kotlinx.coroutines.DisposableHandle;

/** A disposable handle that removes one Runnable from a Handler. */
public final class HandlerRemoval implements DisposableHandle {
  public final MainHandlerContext host;

  public final Runnable task;

  public HandlerRemoval(final MainHandlerContext host, final Runnable task) {
    super();
    this.host = host;
    this.task = task;
  }

  @Override
  public final void dispose() {
    // Removing a Runnable that already ran or was never posted has no effect, so dispose may be
    // called more than once.
    this.host.handler.removeCallbacks(this.task);
  }
}
