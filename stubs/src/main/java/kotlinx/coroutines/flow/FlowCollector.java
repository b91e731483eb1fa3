// Stand-in for kotlinx-coroutines' FlowCollector: only what this app uses.
package kotlinx.coroutines.flow;

public interface FlowCollector<T> {
}
