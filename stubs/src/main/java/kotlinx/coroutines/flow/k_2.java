// Stand-in for a renamed kotlinx-coroutines select block type: only what this app uses.
package kotlinx.coroutines.flow;

public interface k_2 {
}
