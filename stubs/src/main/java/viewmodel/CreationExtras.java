// Stand-in for androidx.lifecycle's CreationExtras (renamed): only what this app uses.
package viewmodel;

public abstract class CreationExtras {
}
