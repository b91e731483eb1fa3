// Stand-in for kotlinx-coroutines' Flow (renamed): only the members this app calls.
package kotlinx.coroutines.flow

interface Q_2<T> {
    suspend fun collect(collector: f_2<T>)
}
