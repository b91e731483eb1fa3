/*
 * Defers a call on Q0_2 with the stored owner and Ya. Index 0 calls Q0_2.b, and every other index
 * calls Q0_2.c.
 */
package app.dispatch;

import com.inmobi.media.Q0_2;
import com.inmobi.media.Ya;

public final class PairDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final Q0_2 owner;
    /**
     * Passed as the second argument in both branches.
     */
    public final Ya listener;

    public PairDispatchTask(Q0_2 owner, Ya listener, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                Q0_2.b(this.owner, this.listener);
                return;
            }
            default: {
                Q0_2.c(this.owner, this.listener);
                return;
            }
        }
    }
}
