/*
 * Binds one row's TextView by hand: setVariable with id 4 stores the item and rebinds at once, and
 * executeBindings writes the text and the selected state according to the item's class.
 */
package com.jalnenor

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.solrenix.film.video.data.VodEpisodeItem
import com.solrenix.film.video.data.VodMovieReviewItem
import com.solrenix.film.video.data.VodPlaySourcesItem

/** Binding of the detail panel's rows (review, source, episode): variable 4 is the row's item. */
class VodItemBinding(view: View) : ViewDataBinding(null, view, 0) {
    /**
     * The root view itself must be a TextView, or construction throws ClassCastException.
     */
    private val text = view as TextView
    private var item: Any? = null
    private var dirty = true

    init {
        setRootTag(view)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 4) return false
        item = value
        dirty = true
        executePendingBindings()
        return true
    }

    override fun executeBindings() {
        dirty = false
        // Any other item, or null, leaves the text and selection from the row's previous binding;
        // reviews never change the selection.
        when (val it = item) {
            is VodPlaySourcesItem -> { text.text = it.name; text.isSelected = it.selected }
            is VodEpisodeItem -> { text.text = it.title; text.isSelected = it.isSelected }
            is VodMovieReviewItem -> text.text = "${it.title}\n${it.content}"
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun hasPendingBindings() = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }
}
