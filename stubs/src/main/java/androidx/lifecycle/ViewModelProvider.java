// Stand-in for androidx.lifecycle's ViewModelProvider: only its Factory, with the members this app overrides.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelProvider {
    private ViewModelProvider() {
    }

    public interface Factory {
        ViewModel create(Class<?> modelClass);

        ViewModel create(Class<?> modelClass, CreationExtras extras);
    }
}
