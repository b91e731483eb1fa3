// Stand-in for androidx.lifecycle's ViewModelInitializer (renamed): only the members this app reads.
package viewmodel;

public final class Initializer<T> {
    public final Class<T> modelClass;

    public Initializer(Class<T> modelClass) {
        this.modelClass = modelClass;
    }
}
