/*
 * Runs a QR scanner screen that returns the scanned text to its caller. The activity registers
 * itself as the ZXingView delegate. It starts the camera and spotting in onStart, stops the camera
 * in onStop and releases the view in onDestroy. A scan callback vibrates, then either finishes
 * with the text or, when the text is empty, restarts spotting and stays open.
 */
package com.solrenix.film.user.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Vibrator
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.torvelia.config.AppLog
import com.base.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.solrenix.film.user.R
import cn.bingoogolapple.qrcode.core.QRCodeView.Delegate as ScanDelegate
import com.toast.ToastUtil
import com.userhelper.VibrationHelper
import com.ktx.findView as viewId

class ScanLoginActivity : XuArchActivity(R.layout.activity_scan_login), ScanDelegate {
    private val toolbar by viewId<CenteredTitleBar>(R.id.toolbar)
    val zxingView by viewId<ZXingView>(R.id.zxingview)
    public override fun initViews() {
        addAdapt()
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        zxingView.setDelegate(this)
    }

    /**
     * If the camera cannot open, the screen shows a toast and finishes without setting RESULT_OK.
     */
    public override fun onScanQRCodeOpenCameraError() {
        AppLog.log("onScanQRCodeOpenCameraError")
        ToastUtil.show(this, "手机相机异常")
        finish()
    }

    public override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    public override fun onScanQRCodeSuccess(result: String?) {
        // the scanned content is a login credential, so it is not logged
        AppLog.log("result received")
        // 震动
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            .apply {
                // On API 26 and above the device vibrates with the effect from VibrationHelper;
                // older versions use a fixed 200 ms vibration.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrate(VibrationHelper.createEffect())
                } else {
                    vibrate(200)
                }
            }
        // 数据检查
        if (result.isNullOrEmpty()) {
            ToastUtil.show(this, "扫码失败,请对准二维码区域重试")
            // resume spotting with a one-shot preview callback
            zxingView.startSpot()
            return
        }
        // 返回结果
        setResult(Activity.RESULT_OK, Intent().apply {
            // Callers read the scanned text from the "scanResult" extra.
            putExtra("scanResult", result)
        })
        finish()
    }

    public override fun onStart() {
        super.onStart()
        zxingView.startCamera()
        // resume spotting with a one-shot preview callback
        zxingView.startSpot()
    }

    public override fun onStop() {
        // stopCamera runs before super.onStop(), matching onDestroy.
        zxingView.stopCamera()
        super.onStop()
    }

    public override fun onDestroy() {
        zxingView.onDestroy()
        super.onDestroy()
    }
}
