// Stands in for the XXPermissions request fragment that starts the settings screen for a result.
package com.permission;

import android.content.Intent;

public interface PermissionRequester {
    void startActivityForResult(Intent intent, int requestCode);
}
