// Stands in for XXPermissions' isGranted (not served): each permission is checked with the platform.
package com.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.util.List;

public final class Permissions {
    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            boolean granted = "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission) && Build.VERSION.SDK_INT >= 30
                    ? storageManager()
                    : context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    // All-files access; a host without external storage (the JVM) has none.
    private static boolean storageManager() {
        try {
            return Environment.isExternalStorageManager();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
