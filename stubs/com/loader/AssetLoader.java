// Stands in for Glide's AssetUriLoader (Glide is not served).
package com.loader;

import android.content.res.AssetManager;

public final class AssetLoader implements ResourceLoader {
    public final AssetManager assets;
    public final Object factory;
    public final int kind;

    public AssetLoader(AssetManager assets, Object factory, int kind) {
        this.assets = assets;
        this.factory = factory;
        this.kind = kind;
    }
}
