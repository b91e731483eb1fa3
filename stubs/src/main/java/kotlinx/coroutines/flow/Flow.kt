// Stand-in for kotlinx-coroutines' Flow: only the members this app calls.
package kotlinx.coroutines.flow

interface Flow<T> {
    suspend fun collect(collector: FlowCollector<T>)
}
