// Stand-in for kotlinx-coroutines' SelectClause1 (renamed): only the members this app overrides.
package kotlinx.coroutines.selects;

import kotlinx.coroutines.flow.k_2;

public interface d_2 {
    void g(c_2 select, k_2 block);
}
