/*
 * Defers a call on X5 with the stored owner, flag and string. Index 0 calls X5.b and every other
 * index calls X5.a, both with the same three arguments.
 */
package app.dispatch;

import com.inmobi.media.X5;

public final class BooleanStringDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final X5 owner;
    public final boolean flag;
    public final String value;

    public BooleanStringDispatchTask(X5 owner, boolean flag, String value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                // Copies the fields into locals before the call. The fields are final, so the
                // values match those passed to the constructor.
                boolean localFlag = this.flag;
                String localValue = this.value;
                X5.b(this.owner, localFlag, localValue);
                return;
            }
            default: {
                boolean localFlag = this.flag;
                String localValue = this.value;
                X5.a(this.owner, localFlag, localValue);
                return;
            }
        }
    }
}
