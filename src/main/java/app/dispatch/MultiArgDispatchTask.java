/*
 * Defers one of four calls built from two loosely typed values and a flag. Two typed constructors
 * fix the index: 0 for a d7 and f7, and 2 for a LevelPlayAdInfo and el. The general constructor
 * takes any index and relies on the caller to supply the types the casts in run() expect.
 */
package app.dispatch;

import com.inmobi.media.d7;
import com.inmobi.media.f5;
import com.inmobi.media.f7;
import com.inmobi.media.u2;
import com.ironsource.el;
import com.ironsource.sdk.controller.v;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class MultiArgDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final Object first;
    public final boolean flag;
    public final Object second;

    public MultiArgDispatchTask(d7 first, f7 second, boolean flag) {
        this.caseIndex = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Index 1 expects a String first and an f5 second. Any index other than 0, 1 or 2 expects a
     * v.r_2 first and a String second.
     */
    public MultiArgDispatchTask(int caseIndex, Object first, Object second, boolean flag) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public MultiArgDispatchTask(boolean flag, LevelPlayAdInfo first, el second) {
        this.caseIndex = 2;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                f7 localSecond = (f7) this.second;
                boolean localFlag = this.flag;
                d7.a((d7) this.first, localSecond, localFlag);
                return;
            }
            case 1: {
                boolean localFlag = this.flag;
                f5 localSecond = (f5) this.second;
                u2.c((String) this.first, localFlag, localSecond);
                return;
            }
            case 2: {
                LevelPlayAdInfo localFirst = (LevelPlayAdInfo) this.first;
                el localSecond = (el) this.second;
                // Here the flag comes first in the call, unlike in the other branches.
                el.g(this.flag, localFirst, localSecond);
                return;
            }
            default: {
                v.r_2.b((v.r_2) this.first, this.flag, (String) this.second);
                return;
            }
        }
    }
}
