// Stand-in for Glide's ModelLoaderFactory (renamed): only the members this app overrides.
package loader;

public interface LoaderFactory {
    Loader createAssetLoader(MultiLoaderFactory multiFactory);
}
