/*
 * Defers one of sixteen no-argument static calls, picked by the selector it is built with; no
 * object is captured, so that single int is the runnable's only state.
 */
package app.dispatch;

import com.inmobi.media.E3;
import com.inmobi.media.Ea;
import com.inmobi.media.Fc;
import com.inmobi.media.Jc;
import com.inmobi.media.K2;
import com.inmobi.media.j5;
import com.inmobi.media.s_2;
import com.inmobi.media.u2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.ironsource.yr;

// Runs one of several static SDK calls, chosen by selector.
public final class StaticCallRunnable implements Runnable {
    /**
     * Values 0 to 14 map to the listed calls; 15 and every other value, negatives included, fall
     * through to yr.g.
     */
    public final int selector;

    public StaticCallRunnable(final int pSlot) {
        selector = pSlot;
    }

    @Override
    public final void run() {
        switch (selector) {
            // Cases 0 to 3 all go to E3, in the order L, N, R, P, so the numbering does not follow
            // the method names.
            case 0:
                E3.L();
                return;
            case 1:
                E3.N();
                return;
            case 2:
                E3.R();
                return;
            case 3:
                E3.P();
                return;
            case 4:
                Ea.c();
                return;
            case 5:
                Ea.a();
                return;
            case 6:
                Fc.b();
                return;
            case 7:
                Jc.f();
                return;
            case 8:
                K2.a();
                return;
            case 9:
                j5.c();
                return;
            // Selectors 10 and 11 both call s_2. This d takes no arguments, so it is a different
            // overload from the two-argument s_2.d in AdRequestRunnable.
            case 10:
                s_2.e();
                return;
            case 11:
                s_2.d();
                return;
            case 12:
                u2.a();
                return;
            case 13:
                InMobiSdk.b();
                return;
            case 14:
                InMobiUnifiedIdService.a();
                return;
            default:
                yr.g();
        }
    }
}
