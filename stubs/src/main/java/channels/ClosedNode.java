// Stand-in for kotlinx-coroutines' channel Closed node (renamed): only the members this app reads.
package channels;

public class ClosedNode {
    public Throwable closeCause;
}
