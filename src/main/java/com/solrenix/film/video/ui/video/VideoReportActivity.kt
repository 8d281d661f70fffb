/*
 * Collects a report reason and description and sends them to the video API. initViews wires an
 * input watcher and the submit button. submit sends the checked reason's label, the trimmed
 * description and both extras, toasts the outcome and finishes only on success.
 */
package com.solrenix.film.video.ui.video

import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.c.ui.arch.XuArchActivity
import com.network.ApiClient
import com.network.ErrorMessages
import com.request.RequestLauncher
import com.search.listeners.InputTextWatcher
import com.solrenix.film.video.R
import com.toast.ToastUtil
import com.video.api.VideoApi

/** Reports a short video (extras videoId, channelId): a reason and a description of up to 200 characters. */
class VideoReportActivity : XuArchActivity(R.layout.activity_video_report) {
    @JvmField val contentInput: Lazy<EditText> = lazy { findViewById<EditText>(R.id.report_content)!! }
    @JvmField val countText: Lazy<TextView> = lazy { findViewById<TextView>(R.id.report_count)!! }

    override fun initViews() {
        val watcher = InputTextWatcher(this, 5)
        contentInput.value.addTextChangedListener(watcher)
        // Calling the watcher once by hand makes the counter match the text already in the field.
        watcher.onTextChanged(contentInput.value.text, 0, 0, 0)
        findViewById<TextView>(R.id.submit_button)!!.setOnClickListener { submit() }
    }

    private fun submit() {
        val reasons = findViewById<RadioGroup>(R.id.report_reasons)!!
        // With no reason checked, the id is -1, no view is found and the reason becomes an empty
        // string.
        val reason = findViewById<RadioButton>(reasons.checkedRadioButtonId)?.text?.toString().orEmpty()
        val api = ApiClient.get(VideoApi::class.java)
        val request = api.reportVideo(intent.getStringExtra("videoId").orEmpty(), intent.getStringExtra("channelId").orEmpty(),
            reason, contentInput.value.text.toString().trim())
        RequestLauncher.launch(request, this) {
            // A failed result shows the server's msg. Transport errors go to onError, which toasts
            // only when ErrorMessages yields a message.
            ToastUtil.show(this, if (it.isSuccess) "举报成功" else it.msg)
            if (it.isSuccess) finish()
        }.onError = { e -> ErrorMessages.messageOf(e)?.let { ToastUtil.show(this, it) } }
    }
}
