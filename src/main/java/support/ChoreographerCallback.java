/*
 * Adapts a Runnable to a Choreographer frame callback, running it on the next frame and ignoring
 * the frame time.
 */
package support;

import android.view.Choreographer;

public final class ChoreographerCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public ChoreographerCallback(Runnable runnable){
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long l) {
        runnable.run();
    }
}
