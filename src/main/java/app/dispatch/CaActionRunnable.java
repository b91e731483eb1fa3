/*
 * Defers a static Ca call on the stored target until run(); the final selector means repeated runs
 * always make the same call.
 */
package app.dispatch;

import com.inmobi.media.Ca;

// Runs one of two Ca callbacks, chosen by selector.
public final class CaActionRunnable implements Runnable {
    public final Ca target;
    public final int selector;

    public CaActionRunnable(final Ca pTarget, final int pSlot) {
        selector = pSlot;
        target = pTarget;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                Ca.b(target);
                return;
            // Every nonzero selector lands here.
            default:
                Ca.a(target);
        }
    }
}
