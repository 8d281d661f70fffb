/*
 * A text field that shows a clear icon at its end only while it has focus and text; focus changes
 * refresh the icon, and a tap on the icon empties the field.
 */
package com.c.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.solrenix.film.main.R

// An input whose end icon clears it; the icon shows while it has focus and text.
class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    private val clearIcon = ContextCompat.getDrawable(context, R.drawable.baseui_ic_clear)!!.apply {
        // setCompoundDrawablesRelative draws with the drawable's current bounds, so the bounds are
        // set here once.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        setOnFocusChangeListener { _, _ -> updateClearIcon() }
        addTextChangedListener(com.search.listeners.InputTextWatcher(this, 7))
        updateClearIcon()
    }

    fun updateClearIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val d = compoundDrawablesRelative
        // Only the end slot changes, and the other three drawables are kept.
        setCompoundDrawablesRelative(d[0], d[1], if (show) clearIcon else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A release clears the field only while the icon shows and within the icon's width of the
        // end padding; for example, width 600, paddingEnd 20 and icon 48 give x >= 532.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] != null &&
            event.x >= width - paddingEnd - clearIcon.bounds.width()
        ) {
            text?.clear()
            updateClearIcon()
            return true
        }
        return super.onTouchEvent(event)
    }
}
