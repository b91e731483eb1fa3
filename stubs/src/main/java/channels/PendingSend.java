// Stand-in for kotlinx-coroutines' channel Send node (renamed): only what this app uses.
package channels;

public class PendingSend {
}
