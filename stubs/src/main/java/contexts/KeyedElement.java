// Stand-in for Kotlin's AbstractCoroutineContextElement (renamed): only the members this app uses.
package contexts;

public abstract class KeyedElement implements ElementContext {
    public final Object key;

    public KeyedElement(Object key) {
        this.key = key;
    }
}
