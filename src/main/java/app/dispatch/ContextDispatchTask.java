/*
 * Defers one of three calls with a target and a flag. The target's class depends on the index: a
 * Context for 0, a g4 for 1, and a v8 for anything else.
 */
package app.dispatch;

import android.content.Context;

import com.inmobi.media.ca;
import com.inmobi.media.g4;
import com.inmobi.media.v8;

public final class ContextDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final Object target;
    public final boolean flag;

    public ContextDispatchTask(Object target, boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                ca.a((Context) this.target, flag);
                return;
            }
            case 1: {
                // The middle argument is always null in this branch.
                g4.a((g4) this.target, null, flag);
                return;
            }
            default: {
                v8.A((v8) this.target, flag);
                return;
            }
        }
    }
}
