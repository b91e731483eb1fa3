/*
 * Defers an O0 call with a Q0_2 owner and a weak reference. Index 0 calls O0.b, and any other
 * index calls O0.a.
 */
package app.dispatch;

import com.inmobi.media.O0;
import com.inmobi.media.Q0_2;

import java.lang.ref.WeakReference;

public final class WeakRefDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final Q0_2 owner;
    /**
     * Passed without calling get(), so the called method sees whether the referent survived until
     * the task ran.
     */
    public final WeakReference reference;

    public WeakRefDispatchTask(Q0_2 owner, WeakReference reference, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                O0.b(this.owner, this.reference);
                return;
            }
            default: {
                O0.a(this.owner, this.reference);
                return;
            }
        }
    }
}
