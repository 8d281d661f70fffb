/*
 * Loads a VOD's share text from VodApi.getVodShare into the card's text view. The submit button
 * copies that text to the clipboard, and the save button writes the rendered card view as a PNG. A
 * failed response toasts its msg, while a thrown error toasts only when ErrorMessages gives a text
 * for it. saveCard checks WRITE_EXTERNAL_STORAGE first and, if it is missing, only starts a
 * PermissionRequest and returns, so that call saves nothing.
 */
package com.solrenix.film.video.ui.detail

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.core.view.drawToBitmap
import com.c.ui.arch.XuArchActivity
import com.ixleza.MultiRoleWrapper
import com.network.ApiClient
import com.network.ErrorMessages
import com.permission.PermissionUtils
import com.request.PermissionRequest
import com.request.RequestLauncher
import com.solrenix.film.video.R
import com.toast.ToastUtil
import com.video.api.VodApi
import java.io.File

/** Shares a VOD (extra vodId): the server's share text on a card, copied with one tap or saved as a picture. */
class VodShareActivity : XuArchActivity(R.layout.activity_vod_share) {
    val storagePermissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun initViews() {
        val shareText = findViewById<TextView>(R.id.share_text)!!
        // A missing vodId extra is sent as an empty string.
        RequestLauncher.launch(ApiClient.get(VodApi::class.java).getVodShare(intent.getStringExtra("vodId").orEmpty()), this) {
            if (it.isSuccess) shareText.text = it.data.orEmpty() else ToastUtil.show(this, it.msg)
        }.onError = { e -> ErrorMessages.messageOf(e)?.let { ToastUtil.show(this, it) } }
        findViewById<TextView>(R.id.submit_button)!!.setOnClickListener {
            val clipboard = getSystemService(ClipboardManager::class.java)!!
            // Copies whatever the view holds at tap time, so before the response arrives it copies
            // the layout's initial text.
            clipboard.setPrimaryClip(ClipData.newPlainText("share", shareText.text))
            ToastUtil.show(this, "复制成功")
        }
        findViewById<TextView>(R.id.save_button)!!.setOnClickListener { saveCard() }
    }

    /** Draws the share card to a PNG in the pictures folder; without the storage permission it is asked for first (MultiRoleWrapper tells its result). */
    fun saveCard() {
        if (!PermissionUtils.isGranted(this, storagePermissions)) {
            PermissionRequest(this).apply {
                permissions(storagePermissions)
                request(MultiRoleWrapper(this@VodShareActivity, 28))
            }
            return
        }
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // The name comes from the vodId extra, so saving the same VOD again overwrites the earlier
        // file; a missing extra yields share_null.png.
        File(dir, "share_${intent.getStringExtra("vodId")}.png").outputStream().use {
            // drawToBitmap needs the card to be laid out; the quality of 100 has no effect for
            // PNG, which is lossless.
            findViewById<View>(R.id.share_card)!!.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        ToastUtil.show(this, "已保存到相册")
    }
}
