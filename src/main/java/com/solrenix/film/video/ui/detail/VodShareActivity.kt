package com.solrenix.film.video.ui.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.TextView
import com.base.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.network.ApiClient
import com.network.ErrorMessages
import com.request.RequestLauncher
import com.solrenix.film.video.R
import com.toast.ToastUtil
import com.video.api.VodApi

/** Shares a VOD (extra vodId): the server's share text, copied with one tap. */
class VodShareActivity : XuArchActivity(R.layout.activity_vod_share) {
    override fun initViews() {
        findViewById<CenteredTitleBar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        val shareText = findViewById<TextView>(R.id.share_text)!!
        RequestLauncher.launch(ApiClient.get(VodApi::class.java).getVodShare(intent.getStringExtra("vodId").orEmpty()), this) {
            if (it.isSuccess) shareText.text = it.data.orEmpty() else ToastUtil.show(this, it.msg)
        }.onError = { e -> ErrorMessages.messageOf(e)?.let { ToastUtil.show(this, it) } }
        findViewById<TextView>(R.id.submit_button)!!.setOnClickListener {
            val clipboard = getSystemService(ClipboardManager::class.java)!!
            clipboard.setPrimaryClip(ClipData.newPlainText("share", shareText.text))
            ToastUtil.show(this, "复制成功")
        }
    }
}
