package com.dalrolor

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.b.rv.itemtype.ItemHolder
import com.playback.DanmakuInputDialog
import com.solrenix.film.video.data.CommentItem
import com.solrenix.film.video.data.ThreadCommon
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.solrenix.film.video.ui.thread.CommentItemView
import com.thread.ThreadCommonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommentJobsTest {
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun danmakuIsSentTrimmedAndClosesTheInput() {
        var sent: String? = null
        val dialog = DanmakuInputDialog(activity) { sent = it }
        dialog.show()
        val binding = dialog.bindingLazy.value
        binding.input.setText("   ")
        binding.sendButton.performClick()
        assertEquals("请输入弹幕信息", ShadowToast.getTextOfLatestToast())
        binding.input.setText("  好看  ")
        binding.sendButton.performClick()
        idle()
        assertEquals("好看", sent)
        assertFalse(dialog.cancelled || dialog.isShowing)
    }

    @Test
    fun aThreadLinkRowOpensItsRoute() {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = ThreadCommonAdapter(listOf(ThreadCommon("官网", "https://example.test/"), ThreadCommon("影片", "vod/detail?vodId=7")))
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VodDetailActivity::class.java.name, next.component!!.className)
        assertEquals("7", next.getStringExtra("vodId"))
    }

    @Test
    fun aThreadCommentAsksBeforeItIsDeleted() {
        val row = CommentItemView(activity)
        CommentItemView.Binder().invoke(ItemHolder(row), CommentItem("c1", "内容", "某人", canDeleteX = true))
        row.findViewById<View>(com.solrenix.film.main.R.id.comment_delete)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("确定删除这条评论吗？", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(!dialog.isShowing)
    }
}
