// Stand-in for androidx.lifecycle's ViewModelInitializer: only the members this app reads.
package androidx.lifecycle.viewmodel;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T> {
    public final Class<T> modelClass;
    public final Function1<CreationExtras, T> initializer;

    public ViewModelInitializer(Class<T> modelClass, Function1<CreationExtras, T> initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
