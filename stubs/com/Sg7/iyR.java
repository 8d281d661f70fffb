// Stands in for MediaStore.Downloads.EXTERNAL_CONTENT_URI's getter under an obfuscated name.
package com.Sg7;

import android.net.Uri;
import android.provider.MediaStore;

public final class iyR {
    public static Uri mle() {
        return MediaStore.Downloads.getContentUri("external");
    }
}
