package com.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.ixleza.ActivityClickListener
import com.solrenix.film.main.R

// A toolbar whose title sits in the middle; it shows the back arrow unless a layout sets another icon,
// and its arrow goes back (ActivityClickListener 17).
class CenteredTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : Toolbar(context, attrs, defStyleAttr) {
    private val titleView = AppCompatTextView(context)

    init {
        titleView.setTextSize(0, resources.getDimension(R.dimen.baseui_title_size))
        titleView.setTextColor(context.getColor(R.color.textPrimary))
        titleView.setSingleLine()
        addView(titleView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        titleView.text = super.getTitle()
        super.setTitle(null)
        if (navigationIcon == null) setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setNavigationOnClickListener(ActivityClickListener(this, 17))
    }

    override fun setTitle(title: CharSequence?) {
        // Toolbar's own constructor sets the title before titleView exists.
        @Suppress("SENSELESS_COMPARISON")
        if (titleView == null) super.setTitle(title) else titleView.text = title
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun getTitle(): CharSequence? = if (titleView == null) super.getTitle() else titleView.text
}
