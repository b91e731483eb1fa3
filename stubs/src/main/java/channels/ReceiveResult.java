// Stand-in for kotlinx-coroutines' ChannelResult (renamed): only the members this app calls.
package channels;

public final class ReceiveResult {
    public ReceiveResult(Object holder) {
    }
}
