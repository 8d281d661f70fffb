// Stands in for XXPermissions' OnPermissionCallback (XXPermissions is not served).
package com.permission;

import java.util.ArrayList;

public interface PermissionCallback {
    void onGranted(ArrayList permissions);

    void onDenied(ArrayList permissions, boolean doNotAskAgain);
}
