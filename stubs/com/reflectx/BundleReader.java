// Stands in for androidx.savedstate's restored-bundle read.
package com.reflectx;

import android.os.Bundle;

public final class BundleReader {
    public static Bundle readBundle(String key, Bundle source) {
        return source.getBundle(key);
    }
}
