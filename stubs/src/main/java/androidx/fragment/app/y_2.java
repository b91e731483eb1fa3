// Stand-in for the renamed androidx.fragment FragmentManager: only the members this app calls.
package androidx.fragment.app;

import java.util.ArrayDeque;

public class y_2 {
    public final ArrayDeque<Object> w_3 = new ArrayDeque<>();

    public final FragmentStore c = new FragmentStore();

    public void F() {
    }

    /** The manager's fragment store. */
    public static final class FragmentStore {
        public Object find(String who) {
            return null;
        }
    }
}
