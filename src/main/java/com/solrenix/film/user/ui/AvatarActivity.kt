/*
 * Shows the current avatar and lets the user pick an image with the system content picker. The
 * image bytes are uploaded through UserApi.setAvatar. The callback stores the returned user,
 * confirms and closes the screen.
 */
package com.solrenix.film.user.ui

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import coil.load
import com.api.UserApi
import com.c.ui.arch.XuArchActivity
import com.clicks.setDebouncedClick
import com.ktx.findView
import com.lanberio.UserInfo
import com.network.ApiClient
import com.solrenix.film.user.R
import com.toast.ToastUtil
import com.userui.call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/** Sets the avatar (user/avatar): an image picked with the system picker is sent to the server. */
class AvatarActivity : XuArchActivity(R.layout.activity_avatar) {
    private val avatarImage by findView<ImageView>(R.id.avatar_image)
    private val pickButton by findView<TextView>(R.id.pick_button)

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires. A
     * cancelled pick yields a null uri, and then nothing happens.
     */
    private val pick = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(::upload) }

    override fun onInitView() {
        initWindow()
        avatarImage.load(UserInfo.getUser().avatar) {
            placeholder(R.mipmap.mainm_logo)
            error(R.mipmap.mainm_logo)
        }
        pickButton.setDebouncedClick(1000L) { pick.launch("image/*") }
    }

    private fun upload(uri: Uri) {
        // The whole image is read into memory, and use closes the stream. If the resolver gives no
        // stream, the method returns without uploading.
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        // An unknown content type gives a null media type, and the body is then sent without one.
        val image = bytes.toRequestBody(contentResolver.getType(uri)?.toMediaTypeOrNull())
        call(ApiClient.create(UserApi::class.java).setAvatar(image)) {
            it?.let(UserInfo::setUser)
            ToastUtil.show(this, "头像已更新")
            finish()
        }
    }
}
