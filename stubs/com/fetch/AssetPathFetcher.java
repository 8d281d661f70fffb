// Stands in for Glide's AssetPathFetcher (Glide is not served).
package com.fetch;

import android.content.res.AssetManager;

public final class AssetPathFetcher implements Fetcher {
    public final AssetManager assets;
    public final String path;
    public final int kind;

    public AssetPathFetcher(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }
}
