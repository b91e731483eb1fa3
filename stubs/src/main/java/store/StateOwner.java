// Stand-in for androidx.savedstate's SavedStateRegistryOwner / ViewModelStoreOwner (renamed): only the members this app reads.
package store;

public interface StateOwner {
    Object getState();

    Object getRegistry();
}
