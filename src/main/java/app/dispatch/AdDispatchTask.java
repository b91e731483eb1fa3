/*
 * Holds four loosely typed arguments and, when run, passes them to A8.a for index 0 or to c on the
 * nested v.r_2 for any other index.
 */
package app.dispatch;

import com.inmobi.media.A8;
import com.inmobi.media.C8;
import com.inmobi.media.L8;
import com.ironsource.sdk.controller.v;

public final class AdDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    /**
     * Typed only as Object, so run() casts it. A value of the wrong class for the chosen index
     * throws ClassCastException when the task runs, not when it is built.
     */
    public final Object target;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public AdDispatchTask(Object target, boolean flag, Object first, Object second,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                A8 localA8 = (A8) this.first;
                L8 localL8 = (L8) this.second;
                A8.a((C8) this.target, flag, localA8, localL8);
                return;
            }
            default: {
                v.r_2.c((v.r_2) this.target, flag, (String) this.first, (String) this.second);
                return;
            }
        }
    }
}
