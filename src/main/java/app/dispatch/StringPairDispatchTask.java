/*
 * Defers one of four X5 calls that take the stored owner and two strings. Index 0 calls b, 1 calls
 * a, 2 calls c, and any other value calls d.
 */
package app.dispatch;

import com.inmobi.media.X5;

public final class StringPairDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final X5 owner;
    public final String first;
    public final String second;

    /**
     * caseIndex is the last parameter, after both strings, so (x5, "k", "v", 2) runs X5.c(x5, "k",
     * "v").
     */
    public StringPairDispatchTask(X5 owner, String first, String second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                // Every branch passes first before second, keeping the order the constructor
                // received them in.
                String localFirst = this.first;
                String localSecond = this.second;
                X5.b(this.owner, localFirst, localSecond);
                return;
            }
            case 1: {
                String localFirst = this.first;
                String localSecond = this.second;
                X5.a(this.owner, localFirst, localSecond);
                return;
            }
            case 2: {
                String localFirst = this.first;
                String localSecond = this.second;
                X5.c(this.owner, localFirst, localSecond);
                return;
            }
            default: {
                String localFirst = this.first;
                String localSecond = this.second;
                X5.d(this.owner, localFirst, localSecond);
                return;
            }
        }
    }
}
