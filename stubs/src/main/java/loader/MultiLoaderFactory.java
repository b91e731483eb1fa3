// Stand-in for Glide's MultiModelLoaderFactory (renamed): only what this app uses.
package loader;

public class MultiLoaderFactory {
}
