// Stand-in for androidx.fragment's FragmentManager: only the members this app calls.
package androidx.fragment.app;

import java.util.ArrayDeque;

public class FragmentManager {
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();

    public final FragmentStore fragmentStore = new FragmentStore();

    public void execPendingActions() {
    }

    /** The manager's fragment store. */
    public static final class FragmentStore {
        /**
         * Always null in this stub. The library returns the active fragment with that who.
         */
        public Object findFragmentByWho(String who) {
            return null;
        }
    }

    /** A fragment that launched a request whose result is still to come. */
    public static final class LaunchedFragmentInfo {
        public String who;
    }
}
