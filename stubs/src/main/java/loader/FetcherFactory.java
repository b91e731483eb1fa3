// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory (renamed): only the members this app overrides.
package loader;

import android.content.res.AssetManager;

public interface FetcherFactory {
    com.bumptech.glide.load.data.DataFetcher createAssetFetcher(AssetManager manager, String path);
}
