// Stand-in for Glide's AssetUriLoader (renamed): only the members this app calls.
package loader;

import android.content.res.AssetManager;

public final class AssetLoader implements Loader {
    public AssetLoader(int kind, AssetManager manager, FetcherFactory factory) {
    }
}
