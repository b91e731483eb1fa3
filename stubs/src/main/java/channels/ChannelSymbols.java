// Stand-in for kotlinx-coroutines' channel marker symbols (renamed): only the members this app reads.
package channels;

public final class ChannelSymbols {
    public static final Object POLL_FAILED = new Object();
}
