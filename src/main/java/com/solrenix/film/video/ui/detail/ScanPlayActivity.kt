/*
 * Scans a QR code and returns its text to the caller as a RESULT_OK result under "scanResult". The
 * camera runs from onStart to onStop. An empty read restarts scanning, and a camera open error
 * finishes the screen without setting a result.
 */
package com.solrenix.film.video.ui.detail

import android.app.Activity
import android.content.Intent
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.base.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.ixleza.ActivityClickListener
import com.ktx.findView
import com.solrenix.film.video.R
import com.toast.ToastUtil

/** 扫码投屏: scans the TV's code and returns it to the detail panel under "scanResult". */
class ScanPlayActivity : XuArchActivity(R.layout.activity_scan_play), QRCodeView.Delegate {
    private val toolbar by findView<CenteredTitleBar>(R.id.toolbar)
    val zxingView by findView<ZXingView>(R.id.zxingview)

    override fun initViews() {
        toolbar.setNavigationOnClickListener(ActivityClickListener(this, 20))
        zxingView.setDelegate(this)
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A null or empty read keeps the screen open and restarts spotting, so scanning goes on.
        if (result.isNullOrEmpty()) {
            ToastUtil.show(this, "扫码失败,请对准二维码区域重试")
            zxingView.startSpot()
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("scanResult", result))
        finish()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {}

    override fun onScanQRCodeOpenCameraError() {
        ToastUtil.show(this, "手机相机异常")
        finish()
    }

    override fun onStart() {
        super.onStart()
        zxingView.startCamera()
        zxingView.startSpot()
    }

    override fun onStop() {
        // The camera is stopped before super.onStop, so it is released as the screen leaves view.
        zxingView.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        zxingView.onDestroy()
        super.onDestroy()
    }
}
