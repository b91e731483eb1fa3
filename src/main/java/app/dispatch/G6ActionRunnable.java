/*
 * Defers a static g6 call on the stored target until run(); selector 0 reaches g6.b and any other
 * value g6.a.
 */
package app.dispatch;

import com.inmobi.media.g6;

// Runs one of two g6 callbacks, chosen by selector.
public final class G6ActionRunnable implements Runnable {
    public final g6 target;
    public final int selector;

    public G6ActionRunnable(final g6 pTarget, final int pSlot) {
        selector = pSlot;
        target = pTarget;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                g6.b(target);
                return;
            default:
                g6.a(target);
        }
    }
}
