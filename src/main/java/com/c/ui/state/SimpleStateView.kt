/*
 * A centred state panel with an image, a message and a row of three buttons, cleared and restyled
 * on creation; SimpleStateView also runs the start-up viewCreator hook on each new instance.
 */
package com.c.ui.state

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

open class XuSimpleStateView(context: Context) : LinearLayout(context) {
    val vImage = ImageView(context)
    val vText = AppCompatTextView(context)
    val vButton = AppCompatButton(context)
    val vButtonLeft = AppCompatButton(context)
    val vButtonRight = AppCompatButton(context)
    private val buttons = LinearLayout(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // 96 dp in pixels: at density 3.0 the image is 288 px square.
        val size = (96 * resources.displayMetrics.density).toInt()
        addView(vImage, LayoutParams(size, size))
        addView(vText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        buttons.gravity = Gravity.CENTER
        // The buttons go in left, main, right order; all three stay in the row, and showButton
        // decides whether the side ones are visible.
        for (button in listOf(vButtonLeft, vButton, vButtonRight)) {
            buttons.addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        addView(buttons, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        resetViews()
        resetStyle()
    }

    fun setTextColor(colorRes: Int) = vText.setTextColor(context.getColor(colorRes))

    fun setMessage(textRes: Int) = vText.setText(textRes)

    fun setImage(imageRes: Int) {
        // Resource id 0 clears the image instead of being passed to setImageResource.
        if (imageRes == 0) vImage.setImageDrawable(null) else vImage.setImageResource(imageRes)
    }

    fun showButton(show: Boolean, textRes: Int, listener: View.OnClickListener) {
        // The whole row follows show, but the main button still gets its text and listener while
        // the row is hidden.
        buttons.visibility = if (show) View.VISIBLE else View.GONE
        vButton.setText(textRes)
        vButton.setOnClickListener(listener)
        // The side buttons show only once something gave them a text.
        vButtonLeft.visibility = if (vButtonLeft.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        vButtonRight.visibility = if (vButtonRight.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun hideButton() {
        buttons.visibility = View.GONE
    }

    /**
     * This clears the text and image and hides the row; the side buttons keep their texts.
     */
    fun resetViews() {
        vText.text = null
        vImage.setImageDrawable(null)
        hideButton()
    }

    fun resetStyle() {
        vText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        vText.gravity = Gravity.CENTER
    }
}

class SimpleStateView(context: Context) : XuSimpleStateView(context) {
    companion object {
        // Styles every new state view (set at start-up).
        @JvmField
        var viewCreator: ((SimpleStateView) -> Any?)? = null
    }

    init {
        // This runs after XuSimpleStateView's init, so the hook sees views that are already added
        // and reset; its return value is ignored.
        viewCreator?.invoke(this)
    }
}
