package com.handler

import com.permission.PermissionCallback
import com.prinolix.playback.VodDetailFragment
import com.toast.ToastUtil

/** Result of a permission request: 7 the camera for the detail panel's TV code scan. */
class PermissionResultHandler(private val fragment: VodDetailFragment, private val kind: Int) : PermissionCallback {
    override fun onGranted(permissions: ArrayList<*>) = fragment.startScanWithPermission()

    override fun onDenied(permissions: ArrayList<*>, doNotAskAgain: Boolean) {
        if (fragment.isAdded) ToastUtil.show(fragment, "需要相机权限才能扫码投屏")
    }
}
