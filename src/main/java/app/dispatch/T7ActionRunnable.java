/*
 * Defers a static t7 call on the stored target: 0 maps to a, 1 to d and any other value to b, so
 * the letters do not follow selector order.
 */
package app.dispatch;

import com.inmobi.media.t7;

// Runs one of three t7 callbacks, chosen by selector.
public final class T7ActionRunnable implements Runnable {
    public final t7 target;
    public final int selector;

    public T7ActionRunnable(final t7 pTarget, final int pSlot) {
        selector = pSlot;
        target = pTarget;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                t7.a(target);
                return;
            case 1:
                t7.d(target);
                return;
            default:
                t7.b(target);
        }
    }
}
