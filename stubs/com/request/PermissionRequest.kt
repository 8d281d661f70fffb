// Stands in for XXPermissions.with(activity).permission(list).request(callback) (XXPermissions is not served):
// granted permissions are reported at once; otherwise the system is asked through the activity's result registry and,
// when it answers, the granted ones go to onGranted and the denied ones to onDenied, doNotAskAgain where the system
// would no longer ask (no rationale to show for a denied permission).
package com.request

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.permission.PermissionCallback
import com.permission.PermissionUtils

class PermissionRequest(private val activity: Activity) {
    private var permissions: List<String> = emptyList()

    fun permissions(list: List<String>) = apply { permissions = list }

    fun request(callback: PermissionCallback) {
        if (PermissionUtils.isGranted(activity, permissions)) return callback.onGranted(ArrayList(permissions))
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = (activity as ComponentActivity).activityResultRegistry
            .register("permissions#" + requests++, ActivityResultContracts.RequestMultiplePermissions()) { answer ->
                launcher.unregister()
                val (granted, denied) = permissions.partition { answer[it] == true }
                if (granted.isNotEmpty()) callback.onGranted(ArrayList(granted))
                if (denied.isNotEmpty()) callback.onDenied(ArrayList(denied),
                    denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        launcher.launch(permissions.toTypedArray())
    }

    private companion object {
        var requests = 0
    }
}
