// Stand-in for kotlinx-coroutines' SelectInstance (renamed): only the members this app calls.
package kotlinx.coroutines.selects;

import kotlinx.coroutines.DisposableHandle;

public interface c_2 {
    boolean v();

    void s(DisposableHandle handle);

    boolean y();
}
