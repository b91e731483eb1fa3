// Stand-in for androidx.fragment's FragmentManagerViewModel: only the members this app calls.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

public final class FragmentManagerViewModel extends ViewModel {
    public FragmentManagerViewModel(boolean stateAutomaticallySaved) {
    }
}
