/*
 * Defers a call that pairs an int with a target, choosing among A_2.b, P1_2.x, Q5.a and X5.a by
 * the index. The two-argument constructor always selects index 0 with an E1_2 target.
 */
package app.dispatch;

import com.inmobi.media.A_2;
import com.inmobi.media.E1_2;
import com.inmobi.media.P1_2;
import com.inmobi.media.Q5;
import com.inmobi.media.X5;

public final class MultiDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final int number;
    public final Object target;

    public MultiDispatchTask(int number, E1_2 target) {
        this.caseIndex = 0;
        this.number = number;
        this.target = target;
    }

    /**
     * For index 1 the target must be a P1_2, for 2 a Q5, and for any other value except 0 an X5.
     * Otherwise the cast in run() throws.
     */
    public MultiDispatchTask(Object target, int number, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.number = number;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                A_2.b(this.number, (E1_2) this.target);
                return;
            }
            case 1: {
                P1_2.x((P1_2) this.target, this.number);
                return;
            }
            case 2: {
                Q5.a((Q5) this.target, this.number);
                return;
            }
            default: {
                X5.a((X5) this.target, this.number);
                return;
            }
        }
    }
}
