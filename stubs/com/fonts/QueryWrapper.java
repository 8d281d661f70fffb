// Stands in for androidx.core's private FontProvider.ContentQueryWrapper.
package com.fonts;

import android.database.Cursor;
import android.net.Uri;

public interface QueryWrapper {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
