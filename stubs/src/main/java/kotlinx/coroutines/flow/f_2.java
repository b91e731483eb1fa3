// Stand-in for kotlinx-coroutines' FlowCollector (renamed): only what this app uses.
package kotlinx.coroutines.flow;

public interface f_2<T> {
}
