// Stand-in for kotlinx-coroutines' DisposableHandle: only the members this app calls.
package kotlinx.coroutines;

public interface DisposableHandle {
    void dispose();
}
