// Stand-in for androidx.lifecycle's ViewModelInitializer (renamed): only the members this app reads.
package viewmodel;

import kotlin.jvm.functions.Function1;

public final class Initializer<T> {
    public final Class<T> modelClass;
    public final Function1<CreationExtras, T> initializer;

    public Initializer(Class<T> modelClass, Function1<CreationExtras, T> initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
