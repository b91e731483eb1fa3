// Stand-in for Kotlin's CoroutineContext (renamed): only the members this app uses.
package contexts;

public interface ElementContext {
}
