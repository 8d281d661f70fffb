// Stands in for Glide's AssetUriLoader.AssetFetcherFactory (Glide is not served).
package com.loader;

import android.content.res.AssetManager;

import com.fetch.Fetcher;

public interface FetcherFactory {
    Fetcher buildFetcher(AssetManager manager, String path);
}
