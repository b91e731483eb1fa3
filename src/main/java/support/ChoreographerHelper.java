/*
 * Posts a Runnable to run once on the next display frame of the calling thread's Choreographer, so
 * that thread must have a Looper.
 */
package support;

import android.view.Choreographer;

public abstract class ChoreographerHelper {

    public static void postFrameCallback(Runnable runnable) {
        Choreographer.getInstance()
                .postFrameCallback(new ChoreographerCallback(runnable));
    }
}
