// Stands in for a play-services internal bundle read (play-services is not served).
package com.gmsutil;

import android.os.Bundle;

public final class BundleHelper {
    public static boolean handleBundleKey(String key, Bundle bundle) {
        return bundle != null && bundle.containsKey(key);
    }
}
