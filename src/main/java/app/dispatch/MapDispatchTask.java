/*
 * Defers a call on Mc with the stored owner and map. Index 0 calls Mc.a, and any other index calls
 * Mc.b.
 */
package app.dispatch;

import com.inmobi.media.Mc;

import java.util.Map;

public final class MapDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final Mc owner;
    /**
     * The reference is stored as given, so changes made to the map before the task runs reach the
     * call.
     */
    public final Map values;

    public MapDispatchTask(Mc owner, Map values, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.values = values;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                Mc.a(this.owner, this.values);
                return;
            }
            default: {
                Mc.b(this.owner, this.values);
                return;
            }
        }
    }
}
