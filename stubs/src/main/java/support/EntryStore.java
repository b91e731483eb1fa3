// Stand-in for androidx.savedstate's SavedStateRegistry (renamed): only what this app uses.
package support;

public class EntryStore {
}
