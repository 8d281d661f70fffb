// Stands in for XXPermissions.with(activity).permission(list).request(callback) (XXPermissions is not served):
// granted permissions are reported at once; otherwise the system request is shown and the ones missing reported denied.
package com.request

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.permission.PermissionCallback
import com.permission.PermissionUtils

class PermissionRequest(private val activity: Activity) {
    private var permissions: List<String> = emptyList()

    fun permissions(list: List<String>) = apply { permissions = list }

    fun request(callback: PermissionCallback) {
        if (PermissionUtils.isGranted(activity, permissions)) return callback.onGranted(ArrayList(permissions))
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), 1)
        callback.onDenied(ArrayList(permissions.filter { !PermissionUtils.isGranted(activity, listOf(it)) }), false)
    }
}
