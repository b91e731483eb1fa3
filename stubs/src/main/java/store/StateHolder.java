// Stand-in for the renamed androidx.lifecycle SavedStateHandlesProvider: only the members this app calls.
package store;

import support.EntryStore;

public class StateHolder {
    public StateHolder(StateSpec spec, EntryStore registry) {
    }
}
