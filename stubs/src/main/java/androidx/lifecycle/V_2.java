// Stand-in for the renamed androidx.lifecycle ViewModelProvider.Factory: only the members this app overrides.
package androidx.lifecycle;

import viewmodel.CreationExtras;

public interface V_2 {
    S_2 a(Class<?> cls);

    S_2 f(Class<?> cls, CreationExtras extras);
}
