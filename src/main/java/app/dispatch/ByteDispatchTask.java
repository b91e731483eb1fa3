/*
 * Defers a call with a target and a byte code. Index 0 uses yc.a, and any other index uses z0_2.a
 * with the target cast to A0_2.
 */
package app.dispatch;

import com.inmobi.media.A0_2;
import com.inmobi.media.yc;
import com.inmobi.media.z0_2;

public final class ByteDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    /**
     * Must be a yc for index 0 and an A0_2 otherwise, or the cast throws.
     */
    public final Object target;
    public final byte code;

    public ByteDispatchTask(Object target, byte code, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                yc.a((yc) this.target, code);
                return;
            }
            default: {
                z0_2.a((A0_2) this.target, code);
                return;
            }
        }
    }
}
