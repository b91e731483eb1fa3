/*
 * Defers one of five static K1_2 calls on the stored target. Selectors 0 to 3 map to c, d, f and
 * e, in that order rather than alphabetically, and any other value, not just 4, reaches g.
 */
package app.dispatch;

import com.inmobi.media.K1_2;

// Runs one of five K1_2 callbacks, chosen by selector.
public final class K1ActionRunnable implements Runnable {
    public final K1_2 target;
    public final int selector;

    public K1ActionRunnable(final K1_2 pTarget, final int pSlot) {
        selector = pSlot;
        target = pTarget;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                K1_2.c(target);
                return;
            case 1:
                K1_2.d(target);
                return;
            case 2:
                K1_2.f(target);
                return;
            case 3:
                K1_2.e(target);
                return;
            default:
                K1_2.g(target);
        }
    }
}
