// Stand-in for a renamed androidx.lifecycle saved-state type: only what this app uses.
package store;

public class StateSpec {
}
