/*
 * Defers a call on the stored Q0_2. Selectors 0 and 1 pass it to the static J0_2 methods a and b,
 * while any other value calls Q0_2.d, so the same target reaches two different classes.
 */
package app.dispatch;

import com.inmobi.media.J0_2;
import com.inmobi.media.Q0_2;

// Runs one of three Q0_2 callbacks, chosen by selector.
public final class QueueActionRunnable implements Runnable {
    public final Q0_2 target;
    public final int selector;

    public QueueActionRunnable(final Q0_2 pTarget, final int pSlot) {
        selector = pSlot;
        target = pTarget;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                J0_2.a(target);
                return;
            case 1:
                J0_2.b(target);
                return;
            default:
                Q0_2.d(target);
        }
    }
}
