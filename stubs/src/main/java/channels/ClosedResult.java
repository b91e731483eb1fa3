// Stand-in for kotlinx-coroutines' ChannelResult.Closed (renamed): only the members this app calls.
package channels;

public final class ClosedResult {
    public ClosedResult(Throwable cause) {
    }
}
