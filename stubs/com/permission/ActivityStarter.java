// Stands in for XXPermissions' IStartActivityDelegate (XXPermissions is not served).
package com.permission;

import android.content.Intent;

public interface ActivityStarter {
    void launchIntent(Intent intent);
}
