package com.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.c.data.XuSimpleResult
import com.home.ListPage
import com.network.ApiClient
import com.app.api.AppApi
import com.lanberio.UserInfo
import com.permission.PermissionCallback
import com.permission.PermissionUtils
import com.request.PermissionRequest
import com.solrenix.film.user.ui.ScanLoginActivity
import com.toast.ToastUtil
import com.userui.call

/** 我的: the user (fetched again) and the user entries. */
class MinePage : ListPage() {
    private val state by lazy { ViewModelProvider(this)[MineState::class.java] }

    /** 扫一扫: a TV's login code, scanned, signs the TV in as this user. */
    private val scanTv = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val qrData = result.data?.getStringExtra("scanResult")
        if (result.resultCode != Activity.RESULT_OK || qrData == null) return@registerForActivityResult
        val host = requireActivity()
        host.call(ApiClient.create(AppApi::class.java).loginTvQr(qrData)) { ToastUtil.show(host, "电视端已登录") }
    }

    private val camera = listOf(Manifest.permission.CAMERA)

    /** Starts the scanner once the camera is allowed; without it asks first, as the detail panel's TV scan does. */
    private fun scan() {
        val host = requireActivity()
        if (PermissionUtils.isGranted(host, camera)) return scanTv.launch(Intent(host, ScanLoginActivity::class.java))
        PermissionRequest(host).permissions(camera).request(object : PermissionCallback {
            override fun onGranted(permissions: ArrayList<*>) = scan()

            override fun onDenied(permissions: ArrayList<*>, doNotAskAgain: Boolean) = ToastUtil.show(host, "需要相机权限才能扫码")
        })
    }

    override fun request() = ApiClient.create(AppApi::class.java).getUserInfo()

    override fun rows(reply: Any): List<Any?> {
        val result = reply as XuSimpleResult<*>
        if (result.isSuccess) UserInfo.setUser(result.data as com.c.data.Me)
        val me = state.user
        return listOf(
            MineEntry(me.nickname.ifEmpty { "游客" }, "ID " + me.id, if (me.isRegIn) "user/info" else "login"),
            MineEntry("消息", "", "user/msg"),
            MineEntry("扫一扫", "", "") { scan() },
            MineEntry("兑换码", "", "user/redeem"),
            MineEntry("意见反馈", "", "feedback"),
            MineEntry("我的下载", "", "vod/downloads"),
            MineEntry("我的收藏", "", "vod/favors"),
            MineEntry("我的订阅", "", "vod/subscriptions"),
            MineEntry("邀请好友", "", "user/invite"),
            MineEntry("官方群", "", "user/tg"),
            MineEntry("钱包", "", "sb/wallet"),
            MineEntry("设置", "", "setting"),
        )
    }
}

/** A row of the mine tab: text and the route it opens, or the action it runs. */
data class MineEntry(val title: String, val sub: String, val route: String, val open: (() -> Unit)? = null)
