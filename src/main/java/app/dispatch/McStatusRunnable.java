/*
 * Carries an Mc target and a request status into a deferred static Mc call that takes both as
 * arguments. The final selector sends 0 to the two-argument Mc.a and every other value to Mc.b.
 */
package app.dispatch;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Mc;

// Passes a request status to one of two Mc callbacks, chosen by selector.
public final class McStatusRunnable implements Runnable {
    public final Mc target;
    public final InMobiAdRequestStatus status;
    public final int selector;

    public McStatusRunnable(final Mc pTarget, final InMobiAdRequestStatus pStatus, final int pSlot) {
        selector = pSlot;
        target = pTarget;
        status = pStatus;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                Mc.a(target, status);
                return;
            default:
                Mc.b(target, status);
        }
    }
}
