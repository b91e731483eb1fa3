/*
 * Defers a static L8 call on the stored target until run(); selector 0 reaches L8.b and any other
 * value L8.a.
 */
package app.dispatch;

import com.inmobi.media.L8;

// Runs one of two L8 callbacks, chosen by selector.
public final class L8ActionRunnable implements Runnable {
    public final L8 target;
    public final int selector;

    public L8ActionRunnable(final L8 pTarget, final int pSlot) {
        selector = pSlot;
        target = pTarget;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                L8.b(target);
                return;
            default:
                L8.a(target);
        }
    }
}
