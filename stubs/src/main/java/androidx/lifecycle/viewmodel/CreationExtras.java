// Stand-in for androidx.lifecycle's CreationExtras: only what this app uses.
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {
}
