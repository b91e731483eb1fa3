// Stand-in for kotlinx-coroutines' SelectInstance: only the members this app calls.
package kotlinx.coroutines.selects;

import kotlinx.coroutines.DisposableHandle;

public interface SelectInstance {
    boolean isSelected();

    void disposeOnSelect(DisposableHandle handle);

    boolean trySelect();
}
