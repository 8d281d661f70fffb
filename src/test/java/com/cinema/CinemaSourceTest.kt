package com.cinema

import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.databinding.PopCinemaSourceBinding
import com.solrenix.film.video.data.CinemaPlayUrlItem
import com.testing.StubServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class CinemaSourceTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    @Test
    fun thePickerListsTheServersSourcesAndAPickSwitchesTheSource() {
        val repository = SourceRepository("c1")
        runBlocking { suspendCoroutineUninterceptedOrReturn<List<CinemaPlayUrlItem>> { SourceRepository.fetch(repository, it) } }
        assertEquals("线路一", repository.current.name)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = CinemaSourcePopup(activity, repository)
        popup.getAdapter().items = repository.sources
        popup.getAdapter().notifyDataSetChanged()
        popup.showAtLocation(activity.window.decorView, Gravity.END, 0, 0)
        val list = (popup.binding.value as PopCinemaSourceBinding).recyclerView
        list.post(ScrollRunnable(repository.currentIndex(), 0, popup))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("线路一", "线路二", "线路三"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

        list.getChildAt(1).performClick()
        assertEquals("线路二", repository.current.name)
        assertTrue(repository.sources[1].selected)
        assertFalse(repository.sources[0].selected)
        assertFalse(popup.isShowing)
    }
}
