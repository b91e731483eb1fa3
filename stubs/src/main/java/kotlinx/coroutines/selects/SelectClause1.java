// Stand-in for kotlinx-coroutines' SelectClause1: only the members this app overrides.
package kotlinx.coroutines.selects;

import kotlinx.coroutines.flow.k_2;

public interface SelectClause1 {
    void registerSelectClause1(SelectInstance select, k_2 block);
}
