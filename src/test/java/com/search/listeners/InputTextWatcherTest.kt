/*
 * Checks the text watchers on three inputs: the report screen's counter, the search header's
 * keyword field and ClearEditText's clear icon.
 */
package com.search.listeners

import android.widget.TextView
import com.c.ui.widget.ClearEditText
import com.solrenix.film.video.R
import com.solrenix.film.video.ui.discover.VodSearchActivity
import com.solrenix.film.video.ui.video.VideoReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputTextWatcherTest {
    @Test
    fun reportCounterCountsTrimmedText() {
        val activity = Robolectric.buildActivity(VideoReportActivity::class.java).setup().get()
        // The counter starts at "0/200" before anything is typed.
        assertEquals("0/200", activity.countText.value.text.toString())
        // Surrounding blanks are not counted: the trimmed text has four characters, so the counter
        // reads "4/200".
        activity.contentInput.value.setText("  画面违规 ")
        assertEquals("4/200", activity.findViewById<TextView>(R.id.report_count)!!.text.toString())
    }

    @Test
    fun editingTheKeywordDropsShownResults() {
        val activity = Robolectric.buildActivity(VodSearchActivity::class.java).setup().get()
        val header = activity.searchHeader
        header.searchInput.requestFocus()
        // The header is put into state 2 first, so that editing the keyword has shown results to
        // drop.
        header.switchState(2)
        header.searchInput.setText("星河")
        assertFalse(header.showingResult)
        // The clear button is shown while the field holds text and hidden once it is empty.
        assertTrue(activity.findViewById<android.view.View>(R.id.search_clear)!!.isShown)
        header.searchInput.setText("")
        assertFalse(activity.findViewById<android.view.View>(R.id.search_clear)!!.isShown)
    }

    @Test
    fun clearIconFollowsTheText() {
        val activity = Robolectric.buildActivity(VodSearchActivity::class.java).setup().get()
        // A bare ClearEditText is set as the content view so the icon can be checked without any
        // other screen logic.
        val input = ClearEditText(activity)
        activity.setContentView(input)
        input.requestFocus()
        input.setText("abc")
        // Index 2 of the relative compound drawables is the end slot, where the clear icon appears
        // only while there is text.
        assertNotNull(input.compoundDrawablesRelative[2])
        input.setText("")
        assertNull(input.compoundDrawablesRelative[2])
    }
}
