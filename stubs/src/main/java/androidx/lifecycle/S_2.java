// Stand-in for the renamed androidx.lifecycle ViewModel: only what this app uses.
package androidx.lifecycle;

public abstract class S_2 {
}
