package app.dispatch;

import com.inmobi.media.Fc;

// Passes a stored long and int to Fc.
public final class LongIntRunnable implements Runnable {
    public final long time;
    public final int selector;

    /**
     * Unlike the other runnables, the int comes before the long in the constructor.
     */
    public LongIntRunnable(final int pSlot, final long pTime) {
        time = pTime;
        selector = pSlot;
    }

    @Override
    public final void run() {
        // The long is passed first and the selector second, so the selector here is an argument to
        // Fc.a, not a branch choice.
        Fc.a(time, selector);
    }
}
