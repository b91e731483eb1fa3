// Stand-in for Glide's LruCache (renamed): only the members this app calls.
package loader;

public class SizedCache {
    public SizedCache(long size) {
    }
}
