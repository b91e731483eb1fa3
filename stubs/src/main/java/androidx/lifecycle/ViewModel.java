// Stand-in for androidx.lifecycle's ViewModel: only what this app uses.
package androidx.lifecycle;

public abstract class ViewModel {
}
