// Stand-in for the renamed androidx.fragment FragmentManagerViewModel: only the members this app calls.
package androidx.fragment.app;

import androidx.lifecycle.S_2;

public final class A_2 extends S_2 {
    public A_2(boolean stateAutomaticallySaved) {
    }
}
