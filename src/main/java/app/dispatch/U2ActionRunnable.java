/*
 * Captures a name, a flag, an f5 and an X1_2 so that run() can pass all four, in the same order,
 * to u2.a when the selector is 0 or to u2.b otherwise.
 */
package app.dispatch;

import com.inmobi.media.X1_2;
import com.inmobi.media.f5;
import com.inmobi.media.u2;

// Runs one of two four-argument u2 calls, chosen by selector.
public final class U2ActionRunnable implements Runnable {
    public final String name;
    public final boolean enabled;
    public final f5 owner;
    public final X1_2 info;
    public final int selector;

    /**
     * The selector is taken last and is unchecked; any nonzero value selects u2.b.
     */
    public U2ActionRunnable(String pName, boolean pEnabled, f5 pOwner, X1_2 pInfo, int pSelector) {
        selector = pSelector;
        this.name = pName;
        this.enabled = pEnabled;
        this.owner = pOwner;
        this.info = pInfo;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                u2.a(name, enabled, owner, info);
                return;
            default:
                u2.b(name, enabled, owner, info);
        }
    }
}
