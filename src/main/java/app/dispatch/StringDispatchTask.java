/*
 * Defers an X5 call with the stored owner and string. Index 0 calls X5.a, and any other index
 * calls X5.b.
 */
package app.dispatch;

import com.inmobi.media.X5;

public final class StringDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final X5 owner;
    /**
     * Forwarded as given, so a null string reaches the called method.
     */
    public final String value;

    public StringDispatchTask(X5 owner, String value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                X5.a(this.owner, this.value);
                return;
            }
            default: {
                X5.b(this.owner, this.value);
                return;
            }
        }
    }
}
