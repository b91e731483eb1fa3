// Stand-in for a renamed kotlinx-coroutines flow interface: only what this app implements.
package kotlinx.coroutines.flow

interface T_2<T> : Flow<T>
