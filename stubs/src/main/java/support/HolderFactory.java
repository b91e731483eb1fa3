// Stand-in for a renamed androidx.lifecycle saved-state factory interface: only the members this app overrides.
package support;

public interface HolderFactory {
    Object newStateHolder();
}
